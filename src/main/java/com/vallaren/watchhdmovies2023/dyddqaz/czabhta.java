package com.vallaren.watchhdmovies2023.dyddqaz;

import com.vallaren.watchhdmovies2023.gsexxsw.AppConstants;

/**
 * Privacy policy: the terms page showing app_privacy_policy instead.
 */
public class czabhta extends TermsOfServiceActivity {

    @Override
    protected String htmlKey() {
        return AppConstants.privacy;
    }

    @Override
    protected String pageTitle() {
        return "Privacy Policy";
    }
}
