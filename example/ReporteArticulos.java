/*
 * Reads the properties file named by the first argument, builds token credentials from it and
 * makes two NetSuite calls through NetsuiteOAuth1Service. The first call passes no report type,
 * and its classification values later fill a combo box. The second passes the report type named by
 * the second argument and filters taken from the remaining arguments.
 */
import com.github.scribejava.core.model.Verb;
import com.torrato.netsuite.reporte.client.NetsuiteOAuth1Service;
import com.torrato.netsuite.reporte.dto.SecurityParamsDTO;
import com.torrato.netsuite.reporte.dto.ValueDTO;
import com.torrato.netsuite.reporte.reportearticulos.ValueDtoRenderer;

import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import javax.swing.*;

public class ReporteArticulos {

  public static void main(String[] args) throws Exception {
    Properties p = new Properties();
    p.load(new FileReader(args[0]));
    SecurityParamsDTO params = new SecurityParamsDTO(p.getProperty("clientId"), p.getProperty("clientSecret"),
        p.getProperty("tokenId"), p.getProperty("tokenSecret"), p.getProperty("script"), p.getProperty("deploy"));
    var listas = new NetsuiteOAuth1Service().exchange(p.getProperty("account"), Verb.GET, null, params, null, Map.of());
    Map<String, String> filtros = new HashMap<>();
    // Filters start at index 2 because args[0] is the properties file and args[1] the report type.
    // split with limit 2 turns "vendor=6=x" into key "vendor" and value "6=x". An argument without
    // '=' gives a one-element array, so filtro[1] throws.
    for (int i = 2; i < args.length; i++) {
      String[] filtro = args[i].split("=", 2);
      filtros.put(filtro[0], filtro[1]);
    }
    new NetsuiteOAuth1Service().exchange(p.getProperty("account"), Verb.GET, null, params, args[1], filtros);
    // The window is built on the event dispatch thread, and EXIT_ON_CLOSE ends the program when it
    // closes.
    SwingUtilities.invokeLater(() -> {
      JFrame frame = new JFrame("Reporte de artículos");
      JComboBox<ValueDTO> combo = new JComboBox<>(listas.getClassification().toArray(new ValueDTO[0]));
      combo.setRenderer(new ValueDtoRenderer());
      frame.add(combo);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.pack();
      frame.setVisible(true);
    });
  }
}
