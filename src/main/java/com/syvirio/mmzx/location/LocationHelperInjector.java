package com.syvirio.mmzx.location;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.remote.api.ApiService;

public final class LocationHelperInjector {

    public static void injectApiService(LocationHelper helper, ApiService apiService) {
        helper.apiService = apiService;
    }

    public static void injectUserSession(LocationHelper helper, UserSession userSession) {
        helper.userSession = userSession;
    }
}
