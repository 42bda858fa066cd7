/*
 * Immutable holder for the six values a signed RESTlet call needs: consumer key and secret, token
 * id and secret, and the script and deploy ids.
 */
package com.torrato.netsuite.reporte.dto;

public class SecurityParamsDTO {

	/**
	 * Callers fill these from Properties lookups, so a missing key arrives as null; the
	 * constructor checks nothing.
	 */
	private final String clientId;
	private final String clientSecret;
	private final String tokenId;
	private final String tokenSecret;
	private final String script;
	private final String deploy;

	public SecurityParamsDTO(String clientId, String clientSecret, String tokenId, String tokenSecret, String script,
			String deploy) {
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		this.tokenId = tokenId;
		this.tokenSecret = tokenSecret;
		this.script = script;
		this.deploy = deploy;
	}

	public String getClientId() {
		return clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public String getTokenId() {
		return tokenId;
	}

	public String getTokenSecret() {
		return tokenSecret;
	}

	public String getScript() {
		return script;
	}

	public String getDeploy() {
		return deploy;
	}
}
