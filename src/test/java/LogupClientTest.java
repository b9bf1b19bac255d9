/*
 * Exercises the client against a local GateApi server on port 8765, where tokens t1 and t2 map to
 * subscriptions s1 and s2.
 */
import static org.junit.Assert.*;

import clients.LogupClient;
import org.junit.Test;

public class LogupClientTest {

    @Test
    public void opensClientAndBuildsSubscription() {
        // An empty gate id and a dotted version are both expected to be rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new LogupClient("", "key"));
        assertThrows(IllegalArgumentException.class, () -> new LogupClient("1.1", "gate", "key"));
        LogupClient client = new LogupClient(null, "gate", "key");
        assertEquals("s", client.getSubscription("s").getIdSubscription());
        assertNull(client.getSubscription());
    }

    @Test
    public void verifiesTokens() throws Exception {
        GateApi.main(new String[] {"8765", "t1=s1", "t2=s2"});
        System.setProperty("api.url", "http://localhost:8765");
        LogupClient client = new LogupClient("gate", "key");
        assertTrue(client.isLogupVerified("t1", true));
        assertTrue(client.getSubscription().getIsNewUser());
        // The unknown token t3 yields false, and the next assertion expects the subscription from
        // t1 to remain.
        assertFalse(client.isLogupVerified("t3", false));
        assertEquals("s1", client.getSubscription().getIdSubscription());
        assertTrue(client.isLogupVerified("t2", false));
        assertEquals("s2", client.getSubscription().getIdSubscription());
        assertThrows(IllegalArgumentException.class, () -> client.isLogupVerified("", true));
    }
}
