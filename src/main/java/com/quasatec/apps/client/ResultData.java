/*
 * Holds a public map of message strings keyed by string.
 */
package com.quasatec.apps.client;

import java.util.Map;

public class ResultData {
  
  public Map<String, String> messages;
  


}
