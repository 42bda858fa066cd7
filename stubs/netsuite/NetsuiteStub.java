/*
 * Stand-in for NetSuite, which can't be had here: the data-center lookup and one RESTlet deployment
 * that checks token-based auth and answers from the items.json beside its settings file.
 */
package netsuite;

import static com.github.scribejava.core.utils.OAuthEncoder.encode;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class NetsuiteStub {

  private static final ObjectMapper MAPPER = new ObjectMapper();

  public static void main(String[] args) throws Exception {
    start(args[0], Integer.parseInt(load(args[0]).getProperty("port")));
  }

  public static Properties load(String file) throws IOException {
    Properties p = new Properties();
    try (FileReader reader = new FileReader(file, UTF_8)) {
      p.load(reader);
    }
    return p;
  }

  public static HttpServer start(String settings, int port) throws IOException {
    Properties p = load(settings);
    JsonNode items = MAPPER.readTree(Path.of(settings).resolveSibling("items.json").toFile());
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    String base = "http://localhost:" + server.getAddress().getPort();
    // The account query parameter is ignored and all three domains point at this server, whereas
    // NetSuite answers each account with its own hosts.
    server.createContext("/rest/datacenterurls", ex -> send(ex, 200,
        Map.of("webservicesDomain", base, "restDomain", base, "systemDomain", base)));
    server.createContext("/app/site/hosting/restlet.nl", ex -> {
      Map<String, String> query = pairs(ex.getRequestURI().getRawQuery(), "([^&=]+)=([^&]*)");
      if (signed(ex, base, query, p)) {
        send(ex, 200, MAPPER.writeValueAsString(answer(items, query, MAPPER.readTree(ex.getRequestBody()))));
      } else {
        send(ex, 401, Map.of("error", Map.of("code", "INVALID_LOGIN_ATTEMPT", "message", "Invalid login attempt.")));
      }
    });
    server.start();
    return server;
  }

  private static Map<String, Object> answer(JsonNode items, Map<String, String> query, JsonNode body) {
    Map<String, String> filtros = new HashMap<>(query);
    filtros.keySet().removeAll(List.of("script", "deploy"));
    if (filtros.remove("reportType") == null) {
      Map<String, Object> doc = new LinkedHashMap<>();
      for (String lista : List.of("classification", "subclass", "category", "location", "vendor")) {
        Set<JsonNode> valores = new LinkedHashSet<>();
        items.forEach(item -> valores.add(item.get(lista)));
        doc.put(lista, valores);
      }
      return doc;
    }
    body.properties().forEach(f -> filtros.put(f.getKey(), f.getValue().asText()));
    List<JsonNode> data = new ArrayList<>();
    items.forEach(item -> {
      if (filtros.entrySet().stream().allMatch(f -> f.getValue().equals(item.path(f.getKey()).path("value").asText()))) {
        data.add(item);
      }
    });
    return Map.of("data", data);
  }

  /** Its own deployment, account, keys and, per RFC 5849, HMAC-SHA256 over method, URL and sorted parameters. */
  private static boolean signed(HttpExchange ex, String base, Map<String, String> query, Properties p) {
    Map<String, String> oauth = pairs(ex.getRequestHeaders().getFirst("Authorization"), "(\\w+)=\"([^\"]*)\"");
    String signature = oauth.remove("oauth_signature");
    boolean known = p.getProperty("account").equals(oauth.remove("realm"));
    oauth.putAll(query);
    known &= oauth.entrySet().containsAll(Map.of("oauth_consumer_key", p.getProperty("clientId"), "oauth_token",
        p.getProperty("tokenId"), "oauth_signature_method", "HMAC-SHA256", "script", p.getProperty("script"), "deploy",
        p.getProperty("deploy")).entrySet());
    // oauth_nonce and oauth_timestamp only enter the base string. Unlike NetSuite, which refuses
    // stale timestamps and reused nonces, nothing here checks them.
    TreeMap<String, String> sorted = new TreeMap<>();
    oauth.forEach((k, v) -> sorted.put(encode(k), encode(v)));
    StringJoiner params = new StringJoiner("&");
    sorted.forEach((k, v) -> params.add(k + "=" + v));
    String baseString = ex.getRequestMethod() + "&" + encode(base + ex.getRequestURI().getPath()) + "&" + encode(params.toString());
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec((encode(p.getProperty("clientSecret")) + "&" + encode(p.getProperty("tokenSecret"))).getBytes(UTF_8), "HmacSHA256"));
      return known && Base64.getEncoder().encodeToString(mac.doFinal(baseString.getBytes(UTF_8))).equals(signature);
    } catch (Exception e) {
      return false;
    }
  }

  private static Map<String, String> pairs(String text, String pattern) {
    Map<String, String> pairs = new HashMap<>();
    Pattern.compile(pattern).matcher(String.valueOf(text)).results()
        .forEach(r -> pairs.put(URLDecoder.decode(r.group(1), UTF_8), URLDecoder.decode(r.group(2), UTF_8)));
    return pairs;
  }

  private static void send(HttpExchange ex, int status, Object doc) throws IOException {
    byte[] bytes = MAPPER.writeValueAsBytes(doc);
    ex.sendResponseHeaders(status, bytes.length);
    ex.getResponseBody().write(bytes);
    ex.close();
  }
}
