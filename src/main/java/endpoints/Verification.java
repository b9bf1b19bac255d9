/*
 * Checks a logup token against the API's verification path and, on success, keeps a Subscription
 * built from the returned body.
 */
package endpoints;

import clients.APIClient;

import java.io.IOException;

public class Verification {

    private APIClient mAPIClient;

    private Subscription mSubscription;

    public Verification(APIClient apiClient)
    {
        mAPIClient = apiClient;
    }

    public Subscription getSubscription() {
        return mSubscription;
    }

    public boolean verifyUser(String logupToken) throws IOException {
        String idSubscription = mAPIClient.get("verification/" + logupToken);
        // A 404 from the client returns false and leaves any earlier subscription in place.
        if (idSubscription == null)
        {
            return false;
        }
        mSubscription = new Subscription(mAPIClient, idSubscription);
        return true;
    }
}
