/*
 * Stand-in for the extractor web service, which can't be had here. It answers the endpoints that
 * PpxClient calls, computing every answer from a small thesaurus file and the request.
 */
package at.punkt.poolparty.extractor.stub;

import at.punkt.poolparty.extractor.web.domain.FreeTerm;
import at.punkt.poolparty.extractor.web.domain.Project;
import at.punkt.poolparty.extractor.web.domain.SuggestedConcept;
import at.punkt.poolparty.extractor.web.domain.ThesaurusConcept;
import at.punkt.poolparty.extractor.web.response.BooleanResponse;
import at.punkt.poolparty.extractor.web.response.ExtractionResponse;
import at.punkt.poolparty.extractor.web.response.ProjectResponse;
import at.punkt.poolparty.extractor.web.response.SuggestResponse;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Serves the thesaurus projects of one data file under /api/ on 127.0.0.1.
 */
public class ExtractorStandIn implements HttpHandler {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** Runs of letters; free terms are those of four letters or more. */
    private static final Pattern WORD = Pattern.compile("\\p{L}{4,}");

    private final JsonNode projects;

    private ExtractorStandIn(JsonNode projects) {
        this.projects = projects;
    }

    /**
     * Starts the stand-in on the given port (0 picks a free one) with the shipped data file. With a
     * username it asks every request for those Basic credentials.
     */
    public static HttpServer start(int port, final String username, final String password) throws IOException {
        JsonNode data;
        try (InputStream in = ExtractorStandIn.class.getResourceAsStream("/thesaurus.json")) {
            data = MAPPER.readTree(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        HttpContext context = server.createContext("/api/", new ExtractorStandIn(data.get("projects")));
        if (username != null) {
            context.setAuthenticator(new BasicAuthenticator("extractor") {
                @Override
                public boolean checkCredentials(String user, String pass) {
                    return username.equals(user) && password.equals(pass);
                }
            });
        }
        server.start();
        return server;
    }

    /** Arguments: port [username password]. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 2 ? args[1] : null,
                args.length > 2 ? args[2] : null);
        System.out.println("Extractor stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            body = MAPPER.writeValueAsBytes(answer(path, readForm(exchange)));
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } catch (Failure failure) {
            status = failure.status;
            body = failure.getMessage().getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object answer(String path, Map<String, String> form) {
        if (path.equals("heartbeat")) {
            BooleanResponse response = new BooleanResponse();
            response.setSuccess(true);
            return response;
        }
        if (path.equals("projects")) {
            ProjectResponse response = new ProjectResponse();
            response.setProjects(new ArrayList<Project>());
            for (JsonNode project : projects) {
                response.getProjects().add(toProject(project));
            }
            return response;
        }
        if (path.startsWith("projects/")) {
            return toProject(findProject(path.substring("projects/".length())));
        }
        if (path.equals("concepts")) {
            JsonNode project = findProject(required(form, "projectId"));
            String language = required(form, "language");
            for (JsonNode concept : project.get("concepts")) {
                if (concept.get("uri").getTextValue().equals(form.get("concept"))) {
                    return toConcept(new ThesaurusConcept(), concept, language);
                }
            }
            throw new Failure(404, "Unknown concept: " + form.get("concept"));
        }
        if (path.equals("suggest")) {
            return suggest(form);
        }
        if (path.equals("extract")) {
            return extract(form);
        }
        throw new Failure(404, "Unknown resource: " + path);
    }

    private SuggestResponse suggest(Map<String, String> form) {
        JsonNode project = findProject(required(form, "projectId"));
        String language = required(form, "language");
        String prefix = required(form, "searchString").toLowerCase(Locale.ROOT);
        int limit = count(form, "numberOfConcepts", 10);

        List<SuggestedConcept> suggested = new ArrayList<>();
        for (JsonNode concept : project.get("concepts")) {
            for (String label : labels(concept, language)) {
                if (suggested.size() < limit && label.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    SuggestedConcept suggestion = toConcept(new SuggestedConcept(), concept, language);
                    suggestion.setMatchingLabel(label);
                    suggested.add(suggestion);
                    break;
                }
            }
        }
        SuggestResponse response = new SuggestResponse();
        response.setSuggestedConcepts(suggested);
        return response;
    }

    private ExtractionResponse extract(Map<String, String> form) {
        JsonNode project = findProject(required(form, "projectId"));
        String language = required(form, "language");
        String title = form.get("title");
        String text = ((title == null ? "" : title) + "\n" + required(form, "text")).toLowerCase(Locale.ROOT);
        boolean[] inLabel = new boolean[text.length()];

        List<ThesaurusConcept> concepts = new ArrayList<>();
        for (JsonNode concept : project.get("concepts")) {
            int found = 0;
            for (String label : labels(concept, language)) {
                Matcher matcher = Pattern.compile("(?<!\\p{L})" + Pattern.quote(label.toLowerCase(Locale.ROOT))
                        + "(?!\\p{L})").matcher(text);
                while (matcher.find()) {
                    found++;
                    Arrays.fill(inLabel, matcher.start(), matcher.end(), true);
                }
            }
            if (found > 0) {
                ThesaurusConcept extracted = toConcept(new ThesaurusConcept(), concept, language);
                extracted.setScore(found);
                if ("true".equals(form.get("useRelatedConcepts"))) {
                    extracted.setRelatedConcepts(texts(concept.get("related")));
                }
                boolean broaders = "true".equals(form.get("useTransitiveBroaders"));
                boolean topConcepts = "true".equals(form.get("useTransitiveBroaderTopConcepts"));
                if (broaders || topConcepts) {
                    Set<String> ancestors = new LinkedHashSet<>();
                    List<String> tops = new ArrayList<>();
                    collectBroaders(project, concept, ancestors, tops);
                    extracted.setTransitiveBroaderConcepts(broaders ? new ArrayList<>(ancestors) : null);
                    extracted.setTransitiveBroaderTopConcepts(topConcepts ? tops : null);
                }
                concepts.add(extracted);
            }
        }
        concepts.sort((a, b) -> Long.compare(b.getScore(), a.getScore()));

        Map<String, Integer> frequencies = new LinkedHashMap<>();
        Matcher word = WORD.matcher(text);
        while (word.find()) {
            if (!inLabel[word.start()]) {
                frequencies.merge(word.group(), 1, Integer::sum);
            }
        }
        List<FreeTerm> freeTerms = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : frequencies.entrySet()) {
            freeTerms.add(new FreeTerm(entry.getKey(), entry.getValue(), entry.getValue()));
        }
        freeTerms.sort((a, b) -> Long.compare(b.getScore(), a.getScore()));

        ExtractionResponse response = new ExtractionResponse();
        response.setConcepts(concepts.subList(0, Math.min(concepts.size(), count(form, "numberOfConcepts", 25))));
        response.setFreeTerms(freeTerms.subList(0, Math.min(freeTerms.size(), count(form, "numberOfTerms", 25))));
        return response;
    }

    /** Adds every broader ancestor of the concept once, and to tops those that have no broader. */
    private void collectBroaders(JsonNode project, JsonNode concept, Set<String> ancestors, List<String> tops) {
        for (JsonNode broader : concept.get("broader")) {
            String uri = broader.getTextValue();
            for (JsonNode candidate : project.get("concepts")) {
                if (candidate.get("uri").getTextValue().equals(uri) && ancestors.add(uri)) {
                    if (candidate.get("broader").size() == 0) {
                        tops.add(uri);
                    }
                    collectBroaders(project, candidate, ancestors, tops);
                }
            }
        }
    }

    private JsonNode findProject(String id) {
        for (JsonNode project : projects) {
            if (project.get("id").getTextValue().equals(id)) {
                return project;
            }
        }
        throw new Failure(404, "Unknown project: " + id);
    }

    private static Project toProject(JsonNode node) {
        Project project = new Project();
        project.setId(node.get("id").getTextValue());
        project.setTitle(node.get("title").getTextValue());
        return project;
    }

    private static <T extends ThesaurusConcept> T toConcept(T target, JsonNode concept, String language) {
        target.setUri(concept.get("uri").getTextValue());
        target.setPrefLabel(concept.get("prefLabel").path(language).getTextValue());
        return target;
    }

    /** The concept's labels in the language: the preferred one first, then the alternatives. */
    private static List<String> labels(JsonNode concept, String language) {
        List<String> labels = new ArrayList<>();
        if (concept.get("prefLabel").has(language)) {
            labels.add(concept.get("prefLabel").get(language).getTextValue());
        }
        labels.addAll(texts(concept.path("altLabels").path(language)));
        return labels;
    }

    private static List<String> texts(JsonNode array) {
        List<String> values = new ArrayList<>();
        for (JsonNode value : array) {
            values.add(value.getTextValue());
        }
        return values;
    }

    private static int count(Map<String, String> form, String name, int absent) {
        String value = form.get(name);
        try {
            return value == null ? absent : Math.max(0, Integer.parseInt(value));
        } catch (NumberFormatException ex) {
            throw new Failure(400, "Field " + name + " is not a number");
        }
    }

    private static String required(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.isEmpty()) {
            throw new Failure(400, "Field " + name + " is mandatory");
        }
        return value;
    }

    /** Reads a URL-encoded form from the request body, which holds it on one line. */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String line = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).readLine();
        for (String pair : line == null ? new String[0] : line.split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return form;
    }

    /** An answer other than 200, with its message as the body. */
    private static class Failure extends RuntimeException {

        private final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
