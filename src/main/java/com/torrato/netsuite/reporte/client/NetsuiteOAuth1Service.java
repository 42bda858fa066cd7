/*
 * Sends a signed OAuth 1.0a request to a NetSuite RESTlet and turns its reply into a
 * ResponseApiDto. exchange first looks up the account's REST domain with a plain HTTP call. It
 * then builds the request on that domain with script and deploy parameters, the optional
 * reportType, the caller's extra parameters and an optional JSON body. The request is signed with
 * the token pair from SecurityParamsDTO and sent. The reply is parsed twice by the shared
 * ObjectMapper, first to a string and then to the DTO.
 */
package com.torrato.netsuite.reporte.client;

import com.quasatec.apps.client.Domains;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.scribejava.core.builder.ServiceBuilder;
import com.github.scribejava.core.model.OAuth1AccessToken;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Response;
import com.github.scribejava.core.model.Verb;
import com.github.scribejava.core.oauth.OAuth10aService;
import com.torrato.netsuite.reporte.dto.ResponseApiDto;
import com.torrato.netsuite.reporte.dto.SecurityParamsDTO;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.Objects;

public class NetsuiteOAuth1Service {
  
  private final ObjectMapper mapper = new ObjectMapper();
  
  private URI getDomainUri(String accountId){
    // The base comes from the netsuite.url system property, or the built-in default when it is
    // unset; account 123 yields that base plus /rest/datacenterurls?account=123.
    return URI.create(System.getProperty("netsuite.url", "https://rest.netsuite.com") + "/rest/datacenterurls?account=" +accountId);
  }

  private Domains getDomains(String realm) throws Exception{
    // A new client is built for each lookup, and the reply body is read as JSON into Domains by
    // the shared mapper.
    HttpClient httpClient = HttpClient.newBuilder().build();
    HttpRequest httpRequest = HttpRequest.newBuilder().uri(getDomainUri(realm)).build();
    HttpResponse<String> httpResponse = httpClient.send(httpRequest, HttpResponse.BodyHandlers.ofString());
    return mapper.readValue(httpResponse.body(), Domains.class);
  }
  
  
   

  /**
   * realm serves as both the account for the domain lookup and the OAuth realm. payload is sent
   * as the request body. map must not be null, because forEach is called on it.
   */
  public ResponseApiDto exchange(String realm, Verb verb, String payload,  SecurityParamsDTO securityParamsDTO, String reportType, Map<String, String> map )
      throws Exception {
    String dataCenterRest = getDomains(realm).getRestDomain();
    System.out.println("RestDataCenter: "+ dataCenterRest);
      // try-with-resources closes the OAuth service only after the reply has been parsed, so all
      // reading of the response stays inside this block.
      try (OAuth10aService service = new ServiceBuilder(securityParamsDTO.getClientId())
                  .apiSecret(securityParamsDTO.getClientSecret()).build(new NetsuiteApi())) {
        OAuthRequest request = new OAuthRequest(verb, dataCenterRest + getRestEndpoint(securityParamsDTO.getScript(), securityParamsDTO.getDeploy()));
        request.setRealm(realm);
        request.addHeader("Content-Type", "application/json");

        // reportType goes in before the map entries, and a null reportType adds no parameter.
        if(reportType!=null) {
        	request.addQuerystringParameter("reportType", reportType);
        }
        
        map.forEach((key,val)-> {
        	request.addQuerystringParameter(key, val);
        });
        
        // When payload is null, the request has no payload.
        if (Objects.nonNull(payload)) {
            request.setPayload(payload);
            System.out.println("Request : " + request.getStringPayload());
        }
        
        // Signing must come after every query parameter is set, since OAuth 1.0a signs the query
        // parameters; any parameter added after this line would not be covered by the signature.
        service.signRequest(new OAuth1AccessToken(securityParamsDTO.getTokenId(), securityParamsDTO.getTokenSecret()), request);
        Response response = service.execute(request);
        System.out.println("Response : " + response.getBody());
        // The body is a JSON string that itself holds the JSON document
        String json = mapper.readValue(response.getBody(), String.class);
        System.out.println("json: "+json);
        // For example, a body of "{\"data\":[]}" first becomes the text {"data":[]}, which then
        // maps to a DTO with an empty data list and null option lists.
        ResponseApiDto responseApi = mapper.readValue(json, ResponseApiDto.class);
        System.out.println("responseApi: "+responseApi);
        return responseApi;
      }
  }


  /**
   * Appends the values unencoded, so script 12 and deploy 1 give
   * /app/site/hosting/restlet.nl?script=12&deploy=1.
   */
  private String getRestEndpoint(String script, String deploy) {
    StringBuilder sb = new StringBuilder();
    sb.append("/app/site/hosting/restlet.nl");
    sb.append("?script=").append(script);
    sb.append("&deploy=").append(deploy);
    return sb.toString();
  }
   
}
