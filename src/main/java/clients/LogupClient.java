/*
 * Entry point that checks the gate id and secret key, builds one APIClient and shares it with a
 * Verification and with any Subscription it creates. isLogupVerified asks the Verification about a
 * logup token and, on success, stores the subscription it reports and records whether the user is
 * new. getSubscription() returns null until a call to isLogupVerified succeeds, and a failed call
 * leaves any earlier subscription in place.
 */
package clients;

import endpoints.Subscription;
import endpoints.Verification;

import java.io.IOException;

public class LogupClient {

    private APIClient mAPIClient;

    private Subscription mSubscription;

    private Verification mVerification;

    public LogupClient(String gateId, String gateSecretKey)
    {
        if ((gateId == null) || (gateId.isEmpty()))
        {
            throw new IllegalArgumentException("Gate id cannot be null or empty");
        }
        if ((gateSecretKey == null) || gateSecretKey.isEmpty())
        {
            throw new IllegalArgumentException("Gate secret key cannot be null or empty");
        }

        setAPIClient(new APIClient(gateId, gateSecretKey));
        setVerification(new Verification(getAPIClient()));

    }

    public LogupClient(String version, String gateId, String gateSecretKey)
    {
        if ((version == null) || version.isEmpty())
        {
            // A null or empty version falls back to this default instead of failing, unlike the id
            // and key.
            version = "v1_1";
        }
        if ((gateId == null) || (gateId.isEmpty()))
        {
            throw new IllegalArgumentException("Gate id cannot be null or empty");
        }
        if ((gateSecretKey == null) || gateSecretKey.isEmpty())
        {
            throw new IllegalArgumentException("Gate secret key cannot be null or empty");
        }

        // The version is checked by APIClient before any client or verification is built.
        APIClient.validateVersion(version);
        setAPIClient(new APIClient(version, gateId, gateSecretKey));
        setVerification(new Verification(getAPIClient()));
    }

    private APIClient getAPIClient() {
        return mAPIClient;
    }

    public Subscription getSubscription() {
        return mSubscription;
    }

    /**
     * Builds a fresh Subscription on each call, using the shared API client; mSubscription is not
     * changed.
     */
    public Subscription getSubscription(String idSubscription) {
        return new Subscription(getAPIClient(), idSubscription);
    }

    private Verification getVerification() {
        return mVerification;
    }

    public boolean isLogupVerified(String logupToken, Boolean isNewUser) throws IOException {
        if ((logupToken == null) || logupToken.isEmpty())
        {
            throw new IllegalArgumentException("Logup token can't be null or empty");
        }

        // Any IOException from verifyUser goes to the caller, and no state is changed.
        if (getVerification().verifyUser(logupToken))
        {
            setSubscription(getVerification().getSubscription());
            // The Boolean is passed on as given, so it may be null.
            this.getSubscription().setIsNewUser(isNewUser);
            return true;
        }
        else
        {
            return false;
        }
    }

    private void setAPIClient(APIClient apiClient) {
        mAPIClient = apiClient;
    }

    private void setSubscription(Subscription subscription) {
        mSubscription = subscription;
    }

    private void setVerification(Verification verification) {
        mVerification = verification;
    }
}
