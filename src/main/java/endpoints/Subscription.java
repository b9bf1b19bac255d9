/*
 * Holds a subscription id fixed at construction and a Boolean new-user flag, which stays null
 * until setIsNewUser is called.
 */
package endpoints;

import clients.APIClient;

public class Subscription {

    private String mIdSubscription;

    private Boolean mIsNewUser;

    public Subscription(APIClient apiClient, String idSubscription)
    {
        mIdSubscription = idSubscription;
    }

    public String getIdSubscription() {
        return mIdSubscription;
    }

    public Boolean getIsNewUser() {
        return mIsNewUser;
    }

    public void setIsNewUser(Boolean isNewUser) {
        mIsNewUser = isNewUser;
    }
}
