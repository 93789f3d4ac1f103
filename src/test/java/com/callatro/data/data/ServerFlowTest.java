package com.callatro.data.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.callatro.data.FranklinApplication;
import com.callatro.data.data.remote.MapResponseUtil;
import com.callatro.data.data.remote.exception.ApiException;
import com.callatro.data.model.PlaceAddress;
import com.callatro.data.ui.main.savings.SavingsItem;
import com.callatro.data.util.Utils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import franklinserver.FranklinServer;
import rx.Observable;

/** Login, registration, savings and place search through the app's own DataSource against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerFlowTest {

    private DataSource source;

    @BeforeClass
    public static void startServer() throws Exception {
        FranklinServer.start(FranklinServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        FranklinServer.stop();
    }

    @Before
    public void setUp() {
        source = ((FranklinApplication) RuntimeEnvironment.getApplication()).getComponent().dataManager();
    }

    /** Logs in an unknown email + device: 401, and the code is "mailed" on the server's console. */
    private String requestCode(String email, String device) {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            assertEquals(401, apiError(source.login(email, device)).getStatusCode());
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("code is (\\w+)").matcher(console.toString());
        assertTrue(console.toString(), code.find());
        return code.group(1);
    }

    private int register(String email, String device, String code) {
        source.saveApiToken(Utils.md5(code.toUpperCase() + email));
        return source.phones(device, "NO OPERATOR", "postpaid", "monthly", "2027-01-01", 0, "nil")
                .toBlocking().single().id;
    }

    private static ApiException apiError(Observable<?> call) {
        try {
            call.toBlocking().single();
        } catch (RuntimeException e) {
            return (ApiException) e.getCause();
        }
        throw new AssertionError("the server accepted the call");
    }

    @Test
    public void codeFromLoginRegistersThePhoneAndVerifiesTheLogin() {
        String code = requestCode("ann@example.com", "device-1");
        source.saveApiToken(Utils.md5("WRONG1ann@example.com"));
        assertEquals(401, apiError(source.phones("device-1", "NO OPERATOR", "postpaid", "monthly", "2027-01-01", 0, "nil"))
                .getStatusCode());

        assertTrue(register("ann@example.com", "device-1", code.toLowerCase()) > 0);
        assertEquals(source.getApiToken(), source.login("ann@example.com", "device-1").toBlocking().single().token);
    }

    @Test
    public void answeredSavingsItemIsLeftOutAndOtherTokensAreRefused() {
        source.saveDeviceId(String.valueOf(register("bob@example.com", "device-2", requestCode("bob@example.com", "device-2"))));
        List<SavingsItem> items = source.savings(true).map(MapResponseUtil.mapSavings(source)).toBlocking().single();
        assertEquals(6, items.size());
        assertEquals("question-home-wifi", items.get(0).getName());

        source.savingsAnswer("question-home-wifi", "yes", System.currentTimeMillis()).toBlocking().single();
        items = source.savings(true).map(MapResponseUtil.mapSavings(source)).toBlocking().single();
        assertEquals(5, items.size());
        for (SavingsItem item : items) assertFalse(item.getName().equals("question-home-wifi"));

        source.saveApiToken(Utils.md5("OTHERbob@example.com"));
        assertEquals(401, apiError(source.savingsAnswer("advice-chrome-saver", "yes", 1L)).getStatusCode());
    }

    @Test
    public void placeSearchReturnsMatchingStreetsAndCities() {
        List<PlaceAddress> places = source.getAutocompletePlacesByQuery("san f").toBlocking().single();
        assertEquals(3, places.size());
        assertEquals("Market Street, San Francisco", places.get(0).getStreet());
        assertEquals("CA, USA", places.get(0).getCity());
        assertEquals("San Francisco", places.get(2).getStreet());
        try {
            source.getAutocompletePlacesByQuery("atlantis").toBlocking().single();
            fail("no place matches");
        } catch (RuntimeException expected) {
        }
    }
}
