/*
 * Holds the restDomain field when Jackson binds JSON to it, skipping any other properties.
 */
package com.quasatec.apps.client;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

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
