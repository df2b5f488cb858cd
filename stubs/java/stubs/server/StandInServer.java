// Stand-in for the game's HTTP API and the sign-in service (the real servers are not rebuilt).
// It listens on loopback and answers each request with the file that the request's path names
// under its data folder: GET /mercado/status gets <data>/mercado/status.json; a path with no file
// gets 404. A file named for the path and the method answers that method first, so a write can
// answer otherwise than the read at its path: POST /auth/competicoes/pontoscorridos gets
// <data>/auth/competicoes/pontoscorridos.post.json (the created league's slug), while GET gets
// pontoscorridos.json (the leagues). A request with a query `q` is a search: from an array the answer keeps the
// entries whose "nome" holds the query, case and accents aside. A league name check (GET /logged/liga/?search=, for
// classic and knockout leagues; GET /auth/competicoes/pontoscorridos/disponivel?nome=, for round-robin ones) is answered
// from the stand-in's leagues, those of competicoes/busca.json: 409 when a league of that kind ("pontos_corridos" true
// or not) has that name, case and accents aside, else 204 with no body. It keeps, in memory, the head-to-heads that
// POST /auth/competicao/mano-a-mano creates, built from the request and its own teams (the signed-in team of
// auth/time/info.json as owner, the others' time/id/N.json): GET /auth/competicoes lists them after the file's entries,
// GET /auth/competicao/mano-a-mano/{id} answers one, and its DELETE drops it; the participant changes of a head-to-head,
// created or stored (PUT .../{id}/participante/remover, /adicionar), and the signed-in team's leave (/abandonar, refused to
// its owner), which GET /auth/competicoes then no longer lists, are kept as well. It keeps the follows too: POST
// /auth/social/seguir adds the body's team (time_id) to the followed list, with its fields from time/id/N.json, DELETE
// removes it, and GET /auth/social/seguidos answers auth/social/seguidos.json's list with those changes (total_seguidos
// its count). It keeps the signed-in team's other writes as well: the shirt's sponsors that PUT /auth/time/patrocinadores
// chose (patrocinador1_id, patrocinador2_id), in its GET /auth/time/info and /auth/time; the round-robin leagues it left
// or joined (PUT .../pontoscorridos/slug/{slug}/sair, /entrar), in the team's leagues (GET /auth/competicoes/pontoscorridos)
// and among each league's participants; the moderated leagues it asked to join (POST /auth/liga/{slug}/pedido), as the
// requests it sent ("pedidos" of GET /auth/convites); and the pools that the user joined or left (POST
// /auth/palpites/bolao/participar, /sair), in the pool's ranking. Each write is answered by its <path>.<method>.json.
// Edit the files under stubs/data to change the answers.
// The app finds it through the system properties API_SERVER (ElravexAPI, through Koin's properties) and elravex.signin.url (sign-in stand-in).
// Run alone:  java stubs/java/stubs/server/StandInServer.java [port] [data folder]
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class StandInServer {

    private final HttpServer server;
    /** Each request as "METHOD /path -> status", in order. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    public StandInServer(int port, Path data) throws IOException {
        Path root = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.replaceAll("^/+|/+$", "");
            Path file = root.resolve(name + "." + exchange.getRequestMethod().toLowerCase(Locale.ROOT) + ".json").normalize();
            if (!Files.isRegularFile(file)) file = root.resolve(name + ".json").normalize();
            boolean found = file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "{}".getBytes();
            String query = parameter(exchange.getRequestURI().getRawQuery(), "q");
            if (found && query != null) body = byName(new String(body, StandardCharsets.UTF_8), query).getBytes(StandardCharsets.UTF_8);
            int status = found ? 200 : 404;
            String checked = NAME_CHECKS.containsKey(name) && exchange.getRequestMethod().equals("GET")
                    ? parameter(exchange.getRequestURI().getRawQuery(), NAME_CHECKS.get(name)) : null;
            if (checked != null) {
                boolean taken = nameTaken(Files.readString(root.resolve("competicoes/busca.json")), checked, name.contains("pontoscorridos"));
                status = taken ? 409 : 204;
                body = taken ? "{\"mensagem\": \"Já existe uma liga com esse nome.\"}".getBytes(StandardCharsets.UTF_8) : new byte[0];
            }
            // The head-to-heads that this server keeps: a creation is kept, its id answers it until a DELETE drops it,
            // and the competitions list holds the file's entries and the kept ones.
            String method = exchange.getRequestMethod();
            Matcher headToHead = HEAD_TO_HEAD.matcher(name);
            Matcher roundRobin = ROUND_ROBIN_MEMBERSHIP.matcher(name);
            Matcher joinRequest = JOIN_REQUEST.matcher(name);
            Matcher headToHeadChange = HEAD_TO_HEAD_CHANGE.matcher(name);
            Integer id = headToHead.matches() && headToHead.group(1) != null ? Integer.valueOf(headToHead.group(1)) : null;
            String refused = null;
            if (headToHead.matches() && id == null && method.equals("POST") && found) {
                if (!kept(exchange, request -> createHeadToHead(root, request))) refused = "Times do mano a mano não encontrados.";
            } else if (id != null && headToHeads.containsKey(id) && (method.equals("GET") || method.equals("DELETE"))) {
                status = 200;
                body = (method.equals("GET") ? headToHeads.get(id) : "{\"mensagem\": \"Mano a mano excluído.\"}").getBytes(StandardCharsets.UTF_8);
                if (method.equals("DELETE")) headToHeads.remove(id);
            } else if (id != null && changedHeadToHeads.containsKey(id) && method.equals("GET")) {
                body = changedHeadToHeads.get(id).getBytes(StandardCharsets.UTF_8);
            } else if (headToHeadChange.matches() && method.equals("PUT")) {
                String answer = changeHeadToHead(root, exchange, Integer.parseInt(headToHeadChange.group(1)), headToHeadChange.group(2));
                status = answer == null ? 404 : 200;
                body = answer == null ? body : ("{\"mensagem\": \"" + answer + "\"}").getBytes(StandardCharsets.UTF_8);
                if (answer != null && answer.startsWith("!")) refused = answer.substring(1);
            } else if (name.equals("auth/social/seguir") && (method.equals("POST") || method.equals("DELETE")) && found) {
                if (!kept(exchange, request -> follow(root, request, method.equals("POST")))) refused = "Time não encontrado.";
            } else if (name.equals("auth/social/seguidos") && method.equals("GET") && found) {
                body = followed(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            } else if (name.equals("auth/time/patrocinadores") && method.equals("PUT") && found) {
                if (!kept(exchange, request -> sponsor(request))) refused = "Patrocinadores não encontrados.";
            } else if ((name.equals("auth/time/info") || name.equals("auth/time")) && method.equals("GET") && found) {
                body = sponsored(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            } else if (roundRobin.matches() && method.equals("PUT") && found) {
                roundRobinLeagues.put(roundRobin.group(1), roundRobin.group(2).equals("entrar"));
            } else if (POOL_MEMBERSHIP.matcher(name).matches() && method.equals("POST") && found) {
                if (!kept(exchange, request -> joinPool(request, name.endsWith("participar")))) refused = "Bolão não encontrado.";
            } else if (name.startsWith("auth/palpites/ranking/bolao/") && method.equals("GET") && found) {
                body = pool(root, name, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            } else if (joinRequest.matches() && method.equals("POST") && found) {
                joinRequests.add(joinRequest.group(1));
            } else if (name.equals("auth/convites") && method.equals("GET") && found) {
                body = requested(root, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            } else if (name.startsWith("auth/competicoes/pontoscorridos") && method.equals("GET") && found) {
                body = membership(root, name, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            } else if (name.equals("auth/competicoes") && method.equals("GET") && found) {
                StringJoiner all = new StringJoiner(",", "[", "]");
                entries(new String(body, StandardCharsets.UTF_8)).stream()
                        .filter(entry -> !leftHeadToHeads.contains(Integer.valueOf(value(entry, "confronto_id")))).forEach(all::add);
                headToHeads.values().forEach(all::add);
                body = all.toString().getBytes(StandardCharsets.UTF_8);
            }
            if (refused != null) {
                status = 400;
                body = ("{\"mensagem\": \"" + refused + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            log.add(exchange.getRequestMethod() + " " + path + " -> " + status);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, status == 204 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // One thread an exchange: the tests' screens call it from many threads at once, and with the server's own
        // single thread one slow exchange held up every other caller.
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** A write that this server keeps from a request's body: false when it keeps nothing (a team with no file). */
    private interface Write {
        boolean keep(String request) throws IOException;
    }

    /** Whether the write kept what the request's body asks for; a body that lacks a field keeps nothing. */
    private static boolean kept(HttpExchange exchange, Write write) throws IOException {
        try {
            return write.keep(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (RuntimeException missingField) {
            return false;
        }
    }

    /** The head-to-heads that POST /auth/competicao/mano-a-mano created, by id, until a DELETE drops one. */
    private final ConcurrentSkipListMap<Integer, String> headToHeads = new ConcurrentSkipListMap<>();
    private static final Pattern HEAD_TO_HEAD = Pattern.compile("auth/competicao/mano-a-mano(?:/(\\d{1,9}))?");

    /**
     * Keeps the head-to-head that a creation's body (regra, titulo, descricao, times_parceiros, lider_adversario) asks
     * for, as a just-created one: a new id past the stored ones, owned by the signed-in team (auth/time/info.json), which
     * leads the first pair and has accepted, its partners and the opponent leader (time/id/N.json) invited, all pending,
     * for three rounds from the market's round, created now. False, keeping nothing, when a team has no file.
     */
    private synchronized boolean createHeadToHead(Path root, String request) throws IOException {
        String owner = signedInTeam(root);
        StringJoiner partners = new StringJoiner(", ").add(participant(owner, "A"));
        for (String partner : value(request, "times_parceiros").replaceAll("[\\[\\]\\s]", "").split(",")) {
            String team = team(root, partner);
            if (team == null) return false;
            partners.add(participant(team, "P"));
        }
        String opponent = team(root, value(request, "lider_adversario"));
        if (opponent == null) return false;

        int id = headToHeads.isEmpty() ? 0 : headToHeads.lastKey();
        Path stored = root.resolve("auth/competicao/mano-a-mano");
        if (Files.isDirectory(stored)) try (Stream<Path> files = Files.list(stored)) {
            id = Math.max(id, files.map(file -> file.getFileName().toString().replaceAll("\\D", ""))
                    .filter(digits -> !digits.isEmpty()).mapToInt(Integer::parseInt).max().orElse(0));
        }
        for (String entry : entries(Files.readString(root.resolve("auth/competicoes.json")))) {
            id = Math.max(id, Integer.parseInt(value(entry, "confronto_id")));
        }
        id++;
        int round = Integer.parseInt(value(Files.readString(root.resolve("mercado/status.json")), "rodada_atual"));
        String description = value(request, "descricao");
        headToHeads.put(id, String.format(Locale.ROOT, "{\"confronto_id\": %d, \"titulo\": %s, \"descricao\": %s, "
                + "\"time_dono_id\": %s, \"regra\": %s, \"rodada_inicio\": %d, \"rodada_fim\": %d, \"status\": \"P\", "
                + "\"tipo\": \"D\", \"criado_em\": \"%s\", "
                + "\"equipe_1\": {\"equipe_id\": %d, \"time_lider_id\": %s, \"status\": \"P\", \"integrantes\": [%s]}, "
                + "\"equipe_2\": {\"equipe_id\": %d, \"time_lider_id\": %s, \"status\": \"P\", \"integrantes\": [%s]}, "
                + "\"resultado\": {\"vencedor\": 0, \"confrontos\": []}}",
                id, value(request, "titulo"), description == null ? "null" : description, value(owner, "time_id"),
                value(request, "regra"), round, round + 2,
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                id * 10 + 1, value(owner, "time_id"), partners, id * 10 + 2, value(opponent, "time_id"), participant(opponent, "P")));
        return true;
    }

    /** The stored head-to-heads (auth/competicao/mano-a-mano/N.json) as their participant changes left them, by id. */
    private final Map<Integer, String> changedHeadToHeads = new ConcurrentSkipListMap<>();
    /** The head-to-heads that the signed-in team left, which GET /auth/competicoes no longer lists. */
    private final Set<Integer> leftHeadToHeads = new ConcurrentSkipListSet<>();
    private static final Pattern HEAD_TO_HEAD_CHANGE =
            Pattern.compile("auth/competicao/mano-a-mano/(\\d{1,9})/(abandonar|participante/adicionar|participante/remover)");

    /**
     * Changes a head-to-head, kept or stored, and keeps it so: abandonar takes the signed-in team out of its pair and
     * out of the competitions list (its owner is refused), participante/remover takes the body's team (time_id) out of
     * its pair, participante/adicionar puts it in, invited, as the opponent leader (lider_adversario) or in the pair
     * that has a free place. The answer's message, "!" and the reason when refused, or null when there is no such
     * head-to-head.
     */
    private synchronized String changeHeadToHead(Path root, HttpExchange exchange, int id, String change) throws IOException {
        Path file = root.resolve("auth/competicao/mano-a-mano/" + id + ".json");
        String json = headToHeads.containsKey(id) ? headToHeads.get(id) : changedHeadToHeads.containsKey(id)
                ? changedHeadToHeads.get(id) : Files.isRegularFile(file) ? Files.readString(file) : null;
        if (json == null) return null;
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String teamId = value(signedInTeam(root), "time_id");
        String answer = "Participantes alterados.";
        if (change.equals("abandonar")) {
            if (value(json, "time_dono_id").equals(teamId)) return "!O dono não pode abandonar o mano a mano.";
            json = withoutTeam(json, teamId);
            leftHeadToHeads.add(id);
            answer = "Você saiu do mano a mano.";
        } else if (value(request, "time_id") == null) {
            return "!Time não informado.";
        } else if (change.endsWith("remover")) {
            json = withoutTeam(json, value(request, "time_id").trim());
        } else {
            String team = team(root, value(request, "time_id"));
            if (team == null) return "!Time não encontrado.";
            boolean leader = "true".equals(value(request, "lider_adversario"));
            String first = value(json, "equipe_1"), second = value(json, "equipe_2");
            String pair = leader || entries(value(second, "integrantes")).size() < entries(value(first, "integrantes")).size() ? second : first;
            String members = value(pair, "integrantes");
            String joined = pair.replace(members, members.replaceFirst("\\s*]$", (entries(members).isEmpty() ? "" : ", ")
                    + Matcher.quoteReplacement(participant(team, "P")) + "]"));
            if (leader) joined = joined.replaceFirst("(\"time_lider_id\"\\s*:\\s*)\\d+", "$1" + value(team, "time_id"));
            json = json.replace(pair, joined);
        }
        if (headToHeads.containsKey(id)) headToHeads.put(id, json);
        else changedHeadToHeads.put(id, json);
        return answer;
    }

    /** The signed-in team: the "time" object of auth/time/info.json. */
    private static String signedInTeam(Path root) throws IOException {
        return value(Files.readString(root.resolve("auth/time/info.json")), "time");
    }

    /** A head-to-head without one team among its pairs' members. */
    private static String withoutTeam(String json, String teamId) {
        for (String pair : List.of(value(json, "equipe_1"), value(json, "equipe_2"))) {
            String members = value(pair, "integrantes");
            StringJoiner kept = new StringJoiner(", ", "[", "]");
            for (String member : entries(members)) if (!value(member, "time_id").equals(teamId)) kept.add(member);
            json = json.replace(pair, pair.replace(members, kept.toString()));
        }
        return json;
    }

    /** The follows that POST /auth/social/seguir made, of teams beyond auth/social/seguidos.json's list, by id. */
    private final ConcurrentSkipListMap<Integer, String> follows = new ConcurrentSkipListMap<>();
    /** The teams of that list that DELETE /auth/social/seguir unfollowed. */
    private final Set<Integer> unfollows = new ConcurrentSkipListSet<>();
    /** The fields of a followed team, as auth/social/seguidos.json's entries carry them. */
    private static final List<String> FOLLOWED_FIELDS =
            List.of("time_id", "assinante", "foto_perfil", "nome", "nome_elravex", "slug", "url_escudo_png", "url_escudo_svg");

    /**
     * Follows (or unfollows) the team of a request's body (time_id): a team beyond the file's list is kept with its
     * fields from time/id/N.json, a team of the list unfollowed is dropped from it until it is followed again.
     * False, keeping nothing, when a team to follow has no file.
     */
    private synchronized boolean follow(Path root, String request, boolean follow) throws IOException {
        int id = Integer.parseInt(value(request, "time_id").trim());
        boolean listed = entries(value(Files.readString(root.resolve("auth/social/seguidos.json")), "seguidos")).stream()
                .anyMatch(entry -> Integer.parseInt(value(entry, "time_id")) == id);
        if (!follow) {
            follows.remove(id);
            if (listed) unfollows.add(id);
            return true;
        }
        unfollows.remove(id);
        if (listed) return true;
        String team = team(root, String.valueOf(id));
        if (team == null) return false;
        follows.put(id, entry(team, FOLLOWED_FIELDS));
        return true;
    }

    /** The followed list of auth/social/seguidos.json with the kept follows and unfollows, and total_seguidos its count. */
    private synchronized String followed(String file) {
        String list = value(file, "seguidos");
        List<String> kept = new ArrayList<>();
        for (String entry : entries(list)) {
            if (!unfollows.contains(Integer.parseInt(value(entry, "time_id")))) kept.add(entry);
        }
        kept.addAll(follows.values());
        return file.replace(list, "[" + String.join(", ", kept) + "]")
                .replaceFirst("(\"total_seguidos\"\\s*:\\s*)\\d+", "$1" + kept.size());
    }

    /** The sponsors that PUT /auth/time/patrocinadores chose for the signed-in team's shirt, by field, until another PUT. */
    private final Map<String, Integer> sponsors = new ConcurrentSkipListMap<>();
    private static final List<String> SPONSOR_FIELDS = List.of("patrocinador1_id", "patrocinador2_id");

    /** Keeps the chest and arm sponsors of a request's body (patrocinador1_id, patrocinador2_id). */
    private synchronized boolean sponsor(String request) {
        Map<String, Integer> chosen = new ConcurrentSkipListMap<>();
        for (String field : SPONSOR_FIELDS) chosen.put(field, Integer.parseInt(value(request, field).trim()));
        sponsors.putAll(chosen);
        return true;
    }

    /** The signed-in team's answer (its first "time" object) with the kept sponsors in place of the file's. */
    private synchronized String sponsored(String file) {
        for (Map.Entry<String, Integer> field : sponsors.entrySet()) {
            Matcher at = Pattern.compile("(\"" + field.getKey() + "\"\\s*:\\s*)\\d+").matcher(file);
            file = at.find() ? at.replaceFirst("$1" + field.getValue())
                    : file.replaceFirst("(\"time\"\\s*:\\s*\\{)", "$1\"" + field.getKey() + "\": " + field.getValue() + ", ");
        }
        return file;
    }

    /** The pools that the signed-in user joined (true) or left (false), by id, since the files. */
    private final Map<Integer, Boolean> pools = new ConcurrentSkipListMap<>();
    private static final Pattern POOL_MEMBERSHIP = Pattern.compile("auth/palpites/bolao/(participar|sair)");

    /** Keeps the pool of a request's body (bolao_id) as joined or left. */
    private boolean joinPool(String request, boolean join) {
        pools.put(Integer.parseInt(value(request, "bolao_id").trim()), join);
        return true;
    }

    /** A pool's ranking (GET /auth/palpites/ranking/bolao/{id}) with the signed-in user (auth/palpites/usuario.json) in it or not, as kept. */
    private String pool(Path root, String name, String file) throws IOException {
        Boolean joined = pools.get(Integer.valueOf(name.substring(name.lastIndexOf('/') + 1)));
        if (joined == null) return file;
        String user = value(Files.readString(root.resolve("auth/palpites/usuario.json")), "usuario");
        String userId = value(user, "usuario_id");
        List<String> ranking = new ArrayList<>();
        for (String entry : entries(file)) if (!value(entry, "usuario_id").equals(userId)) ranking.add(entry);
        if (joined) ranking.add(user.replaceFirst("\\}\\s*$", ", \"pontos_campeonato\": 0, \"ranking\": " + (ranking.size() + 1) + "}"));
        return "[" + String.join(", ", ranking) + "]";
    }

    /** The moderated leagues that the signed-in team asked to join (POST /auth/liga/{slug}/pedido), by slug. */
    private final Set<String> joinRequests = new ConcurrentSkipListSet<>();
    private static final Pattern JOIN_REQUEST = Pattern.compile("auth/liga/([^/]+)/pedido");

    /**
     * The team's invites (GET /auth/convites) with its kept join requests as the requests it sent ("pedidos"), each
     * with its league's entry of competicoes/ultimas.json (the leagues that the market offers) and the signed-in team.
     */
    private String requested(Path root, String file) throws IOException {
        if (joinRequests.isEmpty()) return file;
        String team = signedInTeam(root);
        List<String> leagues = entries(value(Files.readString(root.resolve("competicoes/ultimas.json")), "ligas"));
        StringJoiner sent = new StringJoiner(", ", "[", "]");
        int id = 0;
        for (String slug : joinRequests) {
            String league = leagues.stream().filter(entry -> value(entry, "slug").equals("\"" + slug + "\"")).findFirst()
                    .orElse("{\"slug\": \"" + slug + "\"}");
            sent.add("{\"mensagem_id\": " + (++id) + ", \"data\": \""
                    + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "\", \"nome_elravex\": "
                    + value(team, "nome_elravex") + ", \"liga\": " + league + ", \"time\": " + team + "}");
        }
        String previous = value(file, "pedidos");
        return previous == null ? file.replaceFirst("\\{", "{\"pedidos\": " + Matcher.quoteReplacement(sent.toString()) + ", ")
                : file.replaceFirst("(\"pedidos\"\\s*:\\s*)" + Pattern.quote(previous), "$1" + Matcher.quoteReplacement(sent.toString()));
    }

    /** The round-robin leagues that the signed-in team joined (true) or left (false), by slug, since the files. */
    private final Map<String, Boolean> roundRobinLeagues = new ConcurrentSkipListMap<>();
    private static final Pattern ROUND_ROBIN_MEMBERSHIP = Pattern.compile("auth/competicoes/pontoscorridos/slug/([^/]+)/(entrar|sair)");
    private static final Pattern ROUND_ROBIN_LEAGUE = Pattern.compile("auth/competicoes/pontoscorridos/slug/([^/]+)");
    /** The fields of a round-robin league's participant, as its answer's "participantes" carry them. */
    private static final List<String> PARTICIPANT_FIELDS =
            List.of("time_id", "assinante", "foto_perfil", "nome", "nome_elravex", "slug", "url_escudo_png");

    /**
     * A round-robin answer with the signed-in team's kept joins and leaves: the team's leagues (GET
     * /auth/competicoes/pontoscorridos) without those it left and with those it joined, each as its league's answer;
     * a league's answer with the team among its participants or not. Any other answer as it is.
     */
    private synchronized String membership(Path root, String name, String file) throws IOException {
        String team = signedInTeam(root);
        String teamId = value(team, "time_id");
        Matcher league = ROUND_ROBIN_LEAGUE.matcher(name);
        if (league.matches() && roundRobinLeagues.containsKey(league.group(1))) {
            String participants = value(file, "participantes");
            if (participants == null) return file;
            String kept = participants.replaceAll("\"" + teamId + "\"\\s*:\\s*\\{[^{}]*\\}\\s*,?\\s*", "").replaceAll(",\\s*}$", "}");
            if (roundRobinLeagues.get(league.group(1))) kept = kept.replaceFirst("\\{", "{\"" + teamId + "\": "
                    + entry(team, PARTICIPANT_FIELDS) + (kept.matches("\\{\\s*}") ? "" : ", "));
            return file.replace(participants, kept);
        }
        if (!name.equals("auth/competicoes/pontoscorridos")) return file;
        StringJoiner all = new StringJoiner(",", "[", "]");
        List<String> listed = new ArrayList<>();
        for (String entry : entries(file)) {
            String slug = value(entry, "slug").replace("\"", "");
            listed.add(slug);
            if (roundRobinLeagues.getOrDefault(slug, true)) all.add(entry);
        }
        for (Map.Entry<String, Boolean> joined : roundRobinLeagues.entrySet()) {
            Path answer = root.resolve("auth/competicoes/pontoscorridos/slug/" + joined.getKey() + ".json").normalize();
            if (joined.getValue() && !listed.contains(joined.getKey()) && answer.startsWith(root) && Files.isRegularFile(answer)) {
                all.add(Files.readString(answer));
            }
        }
        return all.toString();
    }

    /** A JSON object of a team's fields, in the order given, an empty text (false for "assinante") where the team has none. */
    private static String entry(String team, List<String> fields) {
        StringJoiner entry = new StringJoiner(", ", "{", "}");
        for (String field : fields) {
            String known = value(team, field);
            entry.add("\"" + field + "\": " + (known != null ? known : field.equals("assinante") ? "false" : "\"\""));
        }
        return entry.toString();
    }

    /** The team object of time/id/N.json, or null when there is none. */
    private static String team(Path root, String id) throws IOException {
        Path file = root.resolve("time/id/" + Integer.parseInt(id.trim()) + ".json");
        return Files.isRegularFile(file) ? value(Files.readString(file), "time") : null;
    }

    /** A head-to-head's participant: the team's id, its status and the team, with empty picture addresses where it has none. */
    private static String participant(String team, String status) {
        for (String picture : List.of("foto_perfil", "url_escudo_png")) {
            if (value(team, picture) == null) team = team.replaceFirst("\\{", "{\"" + picture + "\": \"\", ");
        }
        return "{\"time_id\": " + value(team, "time_id") + ", \"status\": \"" + status + "\", \"time\": " + team + "}";
    }

    /** The JSON text of the first value named key in a JSON text (an object or array whole), or null when there is none. */
    static String value(String json, String key) {
        Matcher at = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*").matcher(json);
        if (!at.find()) return null;
        int start = at.end(), depth = 0;
        boolean quoted = false;
        for (int i = start; i < json.length(); i++) {
            char c = json.charAt(i);
            if (quoted) {
                if (c == '\\') i++;
                else if (c == '"') quoted = false;
            } else if (c == '"') {
                quoted = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']' || c == ',') {
                if (depth == 0) return json.substring(start, i).trim();
                if (c != ',' && --depth == 0) return json.substring(start, i + 1);
            }
        }
        return json.substring(start).trim();
    }

    private static final Pattern NAME = Pattern.compile("\"nome\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern ESCAPE = Pattern.compile("\\\\(?:u([0-9a-fA-F]{4})|(.))");

    /** The league name checks: each one's path and the query parameter that holds the name. */
    private static final Map<String, String> NAME_CHECKS =
            Map.of("logged/liga", "search", "auth/competicoes/pontoscorridos/disponivel", "nome");
    private static final Pattern ROUND_ROBIN = Pattern.compile("\"pontos_corridos\"\\s*:\\s*true");

    /** Whether a league of the array, round-robin or not as asked, has the name, case and accents aside. */
    static boolean nameTaken(String leagues, String wanted, boolean roundRobin) {
        for (String entry : entries(leagues)) {
            Matcher name = NAME.matcher(entry);
            if (name.find() && plain(unescape(name.group(1))).equals(plain(wanted))
                    && ROUND_ROBIN.matcher(entry).find() == roundRobin) return true;
        }
        return false;
    }

    /** A search's answer: the entries of a JSON array whose "nome" holds the query; any other answer as it is. */
    static String byName(String json, String query) {
        if (!json.trim().startsWith("[")) return json;
        String wanted = plain(query);
        StringJoiner kept = new StringJoiner(",", "[", "]");
        for (String entry : entries(json)) {
            Matcher name = NAME.matcher(entry);
            if (name.find() && plain(unescape(name.group(1))).contains(wanted)) kept.add(entry);
        }
        return kept.toString();
    }

    /** The entries of a JSON array, each as its text; none when the text is no array. */
    private static List<String> entries(String json) {
        String text = json.trim();
        List<String> entries = new ArrayList<>();
        if (!text.startsWith("[")) return entries;
        int depth = 0, start = 0;
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c == '\\') i++;
                else if (c == '"') quoted = false;
            } else if (c == '"') {
                quoted = true;
            } else if (c == '[' || c == '{') {
                if (depth++ == 1) start = i;
            } else if ((c == ']' || c == '}') && --depth == 1) {
                entries.add(text.substring(start, i + 1));
            }
        }
        return entries;
    }

    /** Lower case without accents, trimmed, as the app's own name filter (AthleteFilter.TextNormalizer) compares. */
    private static String plain(String text) {
        return Normalizer.normalize(text.trim().toLowerCase(Locale.ROOT), Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}", "");
    }

    private static String unescape(String text) {
        Matcher m = ESCAPE.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String c = m.group(1) != null ? String.valueOf((char) Integer.parseInt(m.group(1), 16)) : m.group(2);
            m.appendReplacement(out, Matcher.quoteReplacement(c));
        }
        return m.appendTail(out).toString();
    }

    /** A query parameter's decoded value, or null when the query has none. */
    private static String parameter(String rawQuery, String key) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            if (pair.startsWith(key + "=")) return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    /** The base address, ending in "/", as Retrofit wants it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("Stand-in server at " + server.url());
    }
}
