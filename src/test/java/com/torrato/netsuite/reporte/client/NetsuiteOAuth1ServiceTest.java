/*
 * Runs NetsuiteOAuth1Service against NetsuiteStub, reading credentials from the same settings file
 * the stub verifies signatures with. start sets the netsuite.url system property to the stub's
 * port before any exchange runs, and stop shuts the server down after all tests. The exchange
 * helper swaps in a chosen token secret and sends POST whenever a body is given.
 */
package com.torrato.netsuite.reporte.client;

import static org.junit.jupiter.api.Assertions.*;

import com.github.scribejava.core.model.Verb;
import com.sun.net.httpserver.HttpServer;
import com.torrato.netsuite.reporte.dto.ResponseApiDto;
import com.torrato.netsuite.reporte.dto.SecurityParamsDTO;

import java.util.*;
import netsuite.NetsuiteStub;
import org.junit.jupiter.api.*;

class NetsuiteOAuth1ServiceTest {

  private static HttpServer server;
  private static Properties p;

  @BeforeAll
  static void start() throws Exception {
    // Port 0 lets the system pick a free port, which is then read back from the server address.
    server = NetsuiteStub.start("stubs/netsuite.properties", 0);
    System.setProperty("netsuite.url", "http://localhost:" + server.getAddress().getPort());
    p = NetsuiteStub.load("stubs/netsuite.properties");
  }

  @AfterAll
  static void stop() {
    server.stop(0);
  }

  private ResponseApiDto exchange(String body, String tokenSecret, String reportType, Map<String, String> map)
      throws Exception {
    SecurityParamsDTO params = new SecurityParamsDTO(p.getProperty("clientId"), p.getProperty("clientSecret"),
        p.getProperty("tokenId"), tokenSecret, p.getProperty("script"), p.getProperty("deploy"));
    Verb verb = body == null ? Verb.GET : Verb.POST;
    return new NetsuiteOAuth1Service().exchange(p.getProperty("account"), verb, body, params, reportType, map);
  }

  private List<String> items(ResponseApiDto response) {
    return response.getData().stream().map(row -> row.get("item").getValue()).toList();
  }

  @Test
  void returnsListsOrFilteredRows() throws Exception {
    String secret = p.getProperty("tokenSecret");
    ResponseApiDto listas = exchange(null, secret, null, Map.of());
    // Without a report type the stub returns only the five lists and no "data" key.
    assertNull(listas.getData());
    assertEquals("Luz", listas.getClassification().get(1).getLabel());
    // The location filter keeps items whose location.value is "1".
    assertEquals(List.of("A1", "B1"), items(exchange(null, secret, "articulos", Map.of("location", "1"))));
    // The JSON body adds vendor 6 to the filters, so only one row at location 2 remains.
    assertEquals(List.of("B2"), items(exchange("{\"vendor\":\"6\"}", secret, "articulos", Map.of("location", "2"))));
    // A wrong token secret changes the HMAC key, so the stub answers 401 and the test expects an
    // exception.
    assertThrows(Exception.class, () -> exchange(null, "otro", null, Map.of()));
  }
}
