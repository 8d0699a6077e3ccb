package at.punkt.poolparty.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import at.punkt.poolparty.extractor.stub.ExtractorStandIn;
import at.punkt.poolparty.extractor.web.domain.Project;
import at.punkt.poolparty.extractor.web.domain.SuggestedConcept;
import at.punkt.poolparty.extractor.web.domain.ThesaurusConcept;
import at.punkt.poolparty.extractor.web.request.ExtractionRequest;
import at.punkt.poolparty.extractor.web.response.ExtractionResponse;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs each job of the client against the extractor stand-in with its shipped thesaurus.
 */
public class PpxClientTest {

    private static final String SOLAR = "http://example.org/energy/solar-power";
    private static final String WIND = "http://example.org/energy/wind-power";

    /**
     * Shared by every test, so no test may change the shared client's URL or credentials; the
     * credential test builds its own client instead.
     */
    private static HttpServer server;
    private static PpxClient client;

    @BeforeClass
    public static void startService() throws Exception {
        // Port 0 lets the system pick a free port, and a null username leaves the server without
        // authentication; url() then reads the port it actually got.
        server = ExtractorStandIn.start(0, null, null);
        client = new PpxClient(url(server));
    }

    @AfterClass
    public static void stopService() {
        // A delay of 0 closes the server at once instead of waiting for open exchanges to finish.
        server.stop(0);
    }

    private static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void heartbeatIsFalseWhenNothingListens() throws Exception {
        assertTrue(client.isAlive());

        // A server that is started and stopped at once leaves a port that nothing listens on, so
        // the heartbeat there must report false rather than throw.
        HttpServer stopped = ExtractorStandIn.start(0, null, null);
        stopped.stop(0);
        assertFalse(new PpxClient(url(stopped)).isAlive());
    }

    @Test
    public void listsProjects() {
        List<Project> projects = client.getProjects();

        // Count, order and titles follow the projects as the shipped thesaurus lists them.
        assertEquals(2, projects.size());
        assertEquals("energy", projects.get(0).getId());
        assertEquals("Renewable Energy", projects.get(0).getTitle());
    }

    @Test
    public void fetchesOneProjectAndPropagatesNotFound() {
        assertEquals("Food and Drink", client.getProject("food").getTitle());
        try {
            client.getProject("unknown");
            fail("an unknown project must not be returned");
        } catch (UniformInterfaceException ex) {
            assertEquals(404, ex.getResponse().getStatus());
        }
    }

    @Test
    public void looksUpConceptInLanguage() {
        // The language picks which preferred label comes back for the same URI: "de" gives the
        // German one.
        ThesaurusConcept concept = client.getConcept("energy", SOLAR, "de");

        assertEquals(SOLAR, concept.getUri());
        assertEquals("Solarenergie", concept.getPrefLabel());
    }

    @Test
    public void suggestsConceptsByPrefix() {
        // The prefix is compared case-insensitively with the start of each label, so "WIND" finds
        // the concept, while the matching label keeps its stored case.
        List<SuggestedConcept> wind = client.suggestConcepts("energy", "en", "WIND", 5);
        assertEquals(1, wind.size());
        assertEquals(WIND, wind.get(0).getUri());
        assertEquals("Wind power", wind.get(0).getMatchingLabel());

        // In German the prefix "e" matches two concepts, so a count of 1 cuts the answer to one.
        assertEquals(1, client.suggestConcepts("energy", "de", "e", 1).size());
        // A count of zero or less is sent as 15, so every match comes back.
        assertEquals(2, client.suggestConcepts("energy", "de", "e", 0).size());
    }

    @Test
    public void getConceptsRanksByScore() {
        // The thesaurus lists solar power before wind power; the title's mention puts wind first.
        List<ThesaurusConcept> concepts = client.getConcepts("energy", "en", "Wind power",
                "Solar power beside more wind power");

        // Title and text are matched together: wind power occurs once in each and solar power
        // once, so wind scores 2 and sorts first.
        assertEquals(2, concepts.size());
        assertEquals(WIND, concepts.get(0).getUri());
        assertEquals(2, concepts.get(0).getScore());
        assertEquals(SOLAR, concepts.get(1).getUri());
    }

    @Test
    public void extractHonoursCountsAndFlags() {
        ExtractionRequest request = new ExtractionRequest("energy", "en", "doc-1",
                "Solar power and photovoltaics beat coal, coal and wind power.");
        request.setNumberOfConcepts(1);
        request.setNumberOfTerms(1);
        request.setUseRelatedConcepts(true);

        ExtractionResponse limited = client.extract(request);
        // Solar power scores 2 and wind power 1 in this text, so a limit of one keeps only solar.
        assertEquals(1, limited.getConcepts().size());
        ThesaurusConcept solar = limited.getConcepts().get(0);
        assertEquals(SOLAR, solar.getUri());
        assertEquals(2, solar.getScore());
        assertEquals(1, solar.getRelatedConcepts().size());
        // Only related concepts were asked for, so both broader lists stay null rather than empty.
        assertNull(solar.getTransitiveBroaderConcepts());
        assertNull(solar.getTransitiveBroaderTopConcepts());
        assertEquals(1, limited.getFreeTerms().size());
        // Free terms are words of four or more letters outside any matched label. Here "coal"
        // occurs twice and "beat" once, so coal ranks first with frequency 2.
        assertEquals("coal", limited.getFreeTerms().get(0).getTextValue());
        assertEquals(2, limited.getFreeTerms().get(0).getFrequencyInDocument());

        // The same request object is reused, so every limit and flag set above must be reset here.
        // Null limits let all concepts and both free terms through.
        request.setNumberOfConcepts(null);
        request.setNumberOfTerms(null);
        request.setUseRelatedConcepts(false);
        request.setUseTransitiveBroaderConcepts(true);
        request.setUseTransitiveBroaderTopConcepts(true);

        ExtractionResponse all = client.extract(request);
        assertEquals(2, all.getConcepts().size());
        assertEquals(2, all.getFreeTerms().size());
        solar = all.getConcepts().get(0);
        assertNull(solar.getRelatedConcepts());
        assertEquals(2, solar.getTransitiveBroaderConcepts().size());
        assertEquals("http://example.org/energy/energy", solar.getTransitiveBroaderTopConcepts().get(0));
    }

    @Test
    public void basicAuthCredentialsSurviveUrlChange() throws Exception {
        HttpServer secured = ExtractorStandIn.start(0, "reader", "secret");
        try {
            assertFalse(new PpxClient(url(secured)).isAlive());

            PpxClient authorized = new PpxClient(url(server), "reader", "secret");
            // The client is built for the open server and then pointed at the secured one, so this
            // passes only if setServiceUrl keeps the credentials given to the constructor.
            authorized.setServiceUrl(url(secured));
            assertTrue(authorized.isAlive());
            assertEquals(2, authorized.getProjects().size());
        } finally {
            // The extra server is stopped even when an assertion fails, so it does not outlive the
            // test.
            secured.stop(0);
        }
    }
}
