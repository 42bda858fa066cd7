package com.quasatec.apps.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of the data center lookup; only the REST domain is kept.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Domains {

  private String restDomain;

  public String getRestDomain() {
    return restDomain;
  }

  public void setRestDomain(String restDomain) {
    this.restDomain = restDomain;
  }
}
