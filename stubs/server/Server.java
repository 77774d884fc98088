// Stands in for the company's sync, images and notification servers and for the CEP service (viacep.com.br).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Server {
    static final Path DIR = Path.of("stubs/server");
    static final Path DATA = DIR.resolve("data");
    static final String PASS = "changeit";

    record Reply(int status, String type, byte[] body) {}

    public static void main(String[] args) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", x -> serve(x, false));
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", x -> serve(x, true));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> { http.stop(0); https.stop(0); }));
        http.start();
        https.start();
        System.out.println("listening");
    }

    static void serve(HttpExchange x, boolean tls) throws IOException {
        Reply r;
        try {
            String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
            String path = x.getRequestURI().getPath();
            String body = new String(x.getRequestBody().readAllBytes(), UTF_8);
            Map<String, String> form = form(x.getRequestURI().getRawQuery());
            if (x.getRequestMethod().equals("POST") && !path.endsWith("/Android.ExportarDados.php")) form.putAll(form(body));
            // The messages, asked for with the seller's password, come only over TLS.
            r = tls ? (host.equals("viacep.com.br") && path.matches("/ws/[^/]+/json/?") ? cep(path.split("/")[2])
                    : host.equals("notificacoes.example") && path.equals("/Android.BuscarMensagens") ? messages(form.get("vendedor"), form.get("senha")) : null)
                : route(host, path, body, form);
            if (r == null) r = text(404, "Não encontrado");
        } catch (Exception e) {
            r = text(500, String.valueOf(e));
        }
        x.getResponseHeaders().set("Content-Type", r.type());
        x.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
        x.getResponseBody().write(r.body());
        x.close();
    }

    static Reply route(String host, String path, String body, Map<String, String> form) throws Exception {
        switch (host) {
            case "images.vendor.example":
                if (seller(form.get("usuario")) == null) return text(403, "Usuário inválido");
                if (path.equals("/EXT.ImagensNaoBaixadas")) return missingPhotos(form.getOrDefault("ids", ""));
                if (path.equals("/EXT.BaixarImagemProduto")) return photo(form.getOrDefault("id", ""));
                return null;
            case "notificacoes.example":
                if (path.equals("/EXT.buscarNotificacoesVendedor")) return statuses(form.get("id"));
                if (path.equals("/EXT.buscarNotificacoesGestor")) return statuses(null);
                return null;
            case "www.vendor.example":
                return path.equals("/app.apk") ? apk(false) : null;
            default:
                String name = path.substring(path.lastIndexOf('/') + 1);
                if (name.equals("Android.ExportarDados.php")) return receive(body);
                if (name.equals("Android.ImportarDados-20220824.php")) return load(form.get("vendedor"), form.get("senha"));
                if (name.equals("VerificarVersao.php")) return apk(true);
                if (name.equals("BuscarVersao.php")) return apk(false);
                return null;
        }
    }

    // The app posts "vendedor=..&senha=..&versao=..&quantidadepedidos=N" followed by "&dados=", "&visitas=",
    // "&clientes=", "&canal=" JSON arrays, or "&aprovacao=true&dados=pedido,status,motivo;..." from non-seller
    // users; the values are not URL-encoded and every "%" comes as "<perc>".
    static Reply receive(String body) throws Exception {
        Map<String, String> f = new HashMap<>();
        for (String part : body.split("&(?=(vendedor|senha|versao|quantidadepedidos|aprovacao|dados|visitas|clientes|canal)=)")) {
            int eq = part.indexOf('=');
            if (eq > 0) f.put(part.substring(0, eq), part.substring(eq + 1).replace("<perc>", "%"));
        }
        String code = f.get("vendedor");
        if (!login(code, f.get("senha"))) return text(403, "Vendedor ou senha inválidos");
        boolean ok = f.getOrDefault("quantidadepedidos", "").matches("\\d+");
        if (f.containsKey("aprovacao")) {
            ok = ok && f.getOrDefault("dados", "").matches("([^,;]+,[^,;]*,[^;]*;)+");
        } else {
            ok = ok && !f.get("quantidadepedidos").equals("0") == f.containsKey("dados");
            for (String k : new String[] {"dados", "visitas", "clientes", "canal"})
                ok = ok && (!f.containsKey(k) || f.get(k).matches("(?s)\\[.*]"));
        }
        if (!ok) return text(400, "Dados inválidos");
        StringBuilder sb = new StringBuilder();
        for (String k : new String[] {"vendedor", "versao", "quantidadepedidos", "aprovacao", "dados", "visitas", "clientes", "canal"})
            if (f.containsKey(k)) sb.append(k).append('=').append(f.get(k)).append('\n');
        Path dir = Files.createDirectories(DATA.resolve("recebido").resolve(code));
        Files.writeString(dir.resolve(System.currentTimeMillis() + ".txt"), sb, UTF_8);
        return text(200, "OK");
    }

    // The user's data load, zipped as <user>.txt.
    static Reply load(String code, String password) throws IOException {
        if (!login(code, password)) return text(403, "Vendedor ou senha inválidos");
        Path file = DATA.resolve("carga").resolve(code + ".txt");
        if (!Files.exists(file)) return text(404, "Sem carga para o vendedor " + code);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(code + ".txt"));
            // The load tells the app the user's type (vendedores.txt: 1 seller, 3 manager).
            zip.write(("UPDATE CONFIGURACOES SET TIPO_USUARIO='" + seller(code)[2] + "'\n").getBytes(UTF_8));
            zip.write(Files.readAllBytes(file));
        }
        return new Reply(200, "application/zip", out.toByteArray());
    }

    // The current version is the package in data/apk, named <version>.apk.
    static Reply apk(boolean nameOnly) throws IOException {
        File[] files = DATA.resolve("apk").toFile().listFiles((d, n) -> n.endsWith(".apk"));
        if (files == null || files.length == 0) return null;
        if (nameOnly) return text(200, files[0].getName());
        return new Reply(200, "application/vnd.android.package-archive", Files.readAllBytes(files[0].toPath()));
    }

    // ids: the photos the app has ("1,2,"); answers the ones the server holds besides them.
    static Reply missingPhotos(String ids) {
        TreeSet<String> held = new TreeSet<>();
        for (String n : DATA.resolve("fotos").toFile().list()) held.add(n.replace(".jpg", ""));
        held.removeAll(List.of(ids.split(",")));
        return text(200, String.join(",", held));
    }

    static Reply photo(String id) throws IOException {
        Path file = DATA.resolve("fotos").resolve(id + ".jpg");
        if (!id.matches("\\w+") || !Files.exists(file)) return null;
        return new Reply(200, "image/jpeg", Files.readAllBytes(file));
    }

    // status.txt: seller;order;status. A seller gets his orders' statuses, the manager everybody's.
    static Reply statuses(String code) throws IOException {
        List<String> items = new ArrayList<>();
        for (String[] s : rows("status.txt", 3))
            if (code == null || s[0].equals(code)) items.add(quote(s[1]) + "," + quote(s[2]));
        return json("[" + String.join(",", items) + "]");
    }

    // mensagens.txt: seller;id;date;read(0/1);from;private(0/1);text
    static Reply messages(String code, String password) throws IOException {
        if (!login(code, password)) return text(403, "Vendedor ou senha inválidos");
        List<String> items = new ArrayList<>();
        for (String[] m : rows("mensagens.txt", 7))
            if (m[0].equals(code))
                items.add("{\"id\":" + Integer.parseInt(m[1]) + ",\"data\":" + quote(m[2]) + ",\"lida\":" + Integer.parseInt(m[3])
                    + ",\"usuario\":" + quote(m[4]) + ",\"mensagem\":" + quote(m[6]) + ",\"privada\":" + Integer.parseInt(m[5]) + "}");
        return json("[" + String.join(",", items) + "]");
    }

    // cep.txt: cep;street;district;city;state;IBGE code. Like the real service: a malformed CEP is a 400,
    // an unknown one {"erro": true}.
    static Reply cep(String cep) throws IOException {
        if (!cep.matches("\\d{8}")) return text(400, "Bad Request");
        // The real ViaCEP reply also carries fields such as complemento and ddd, while this stub
        // answers only cep, logradouro, bairro, localidade, uf and ibge.
        for (String[] c : rows("cep.txt", 6))
            if (c[0].equals(cep))
                return json("{\"cep\":" + quote(cep.substring(0, 5) + "-" + cep.substring(5)) + ",\"logradouro\":" + quote(c[1])
                    + ",\"bairro\":" + quote(c[2]) + ",\"localidade\":" + quote(c[3]) + ",\"uf\":" + quote(c[4]) + ",\"ibge\":" + quote(c[5]) + "}");
        return json("{\"erro\": true}");
    }

    // vendedores.txt: code;password;type
    static String[] seller(String code) throws IOException {
        for (String[] s : rows("vendedores.txt", 3)) if (s[0].equals(code)) return s;
        return null;
    }

    static boolean login(String code, String password) throws IOException {
        String[] s = seller(code);
        return s != null && s[1].equals(password);
    }

    static List<String[]> rows(String file, int fields) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve(file), UTF_8))
            if (!line.isBlank()) rows.add(line.split(";", fields));
        return rows;
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null)
            for (String p : s.split("&")) {
                String[] kv = p.split("=", 2);
                if (kv.length == 2) m.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
            }
        return m;
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray())
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < ' ') sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        return sb.append('"').toString();
    }

    static Reply text(int status, String s) {
        return new Reply(status, "text/plain; charset=utf-8", s.getBytes(UTF_8));
    }

    static Reply json(String s) {
        return new Reply(200, "application/json; charset=utf-8", s.getBytes(UTF_8));
    }

    // A self-signed certificate for viacep.com.br, notificacoes.example and localhost, made once with keytool; the app's JVM trusts tls/truststore.p12.
    static SSLContext tls() throws Exception {
        Path tls = Files.createDirectories(DIR.resolve("tls"));
        Path store = tls.resolve("server.p12");
        if (!Files.exists(store)) {
            Files.deleteIfExists(tls.resolve("truststore.p12"));
            keytool("-genkeypair", "-alias", "viacep", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "3650",
                "-dname", "CN=viacep.com.br", "-ext", "SAN=dns:viacep.com.br,dns:notificacoes.example,dns:localhost", "-keystore", store.toString());
            keytool("-exportcert", "-rfc", "-alias", "viacep", "-keystore", store.toString(), "-file", tls.resolve("server.crt").toString());
            keytool("-importcert", "-noprompt", "-alias", "viacep", "-file", tls.resolve("server.crt").toString(),
                "-keystore", tls.resolve("truststore.p12").toString());
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store.toFile())) { ks.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        cmd.addAll(List.of(args));
        cmd.addAll(List.of("-storetype", "PKCS12", "-storepass", PASS));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }
}
