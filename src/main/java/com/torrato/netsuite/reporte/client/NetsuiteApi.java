/*
 * Configures ScribeJava's OAuth 1.0a flow for NetSuite with three endpoints on a fixed host.
 * getSignatureService returns the instance itself, so every signature comes from getSignature
 * below rather than from DefaultApi10a's default method.
 */
package com.torrato.netsuite.reporte.client;

import com.github.scribejava.core.builder.api.DefaultApi10a;
import com.github.scribejava.core.exceptions.OAuthSignatureException;
import com.github.scribejava.core.services.SignatureService;
import com.github.scribejava.core.utils.OAuthEncoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * NetSuite's token-based auth takes HMAC-SHA256 signatures only.
 */
public class NetsuiteApi extends DefaultApi10a implements SignatureService {

  private static final String HOST = "https://rest.netsuite.com";

  @Override
  public String getRequestTokenEndpoint() {
    return HOST + "/rest/requesttoken";
  }

  @Override
  public String getAccessTokenEndpoint() {
    return HOST + "/rest/accesstoken";
  }

  @Override
  protected String getAuthorizationBaseUrl() {
    return HOST + "/app/login/secure/authorizetoken.nl";
  }

  @Override
  public SignatureService getSignatureService() {
    return this;
  }

  @Override
  public String getSignature(String baseString, String apiSecret, String tokenSecret) {
    try {
      // Per OAuth 1.0a, the key is the percent-encoded consumer secret and token secret joined by
      // '&'; secrets "a b" and "c" give "a%20b&c".
      String key = OAuthEncoder.encode(apiSecret) + '&' + OAuthEncoder.encode(tokenSecret);
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
      return Base64.getEncoder().encodeToString(mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new OAuthSignatureException(baseString, e);
    }
  }

  @Override
  public String getSignatureMethod() {
    // Sent as oauth_signature_method, so it must name the algorithm used in getSignature; the test
    // server rejects other values.
    return "HMAC-SHA256";
  }
}
