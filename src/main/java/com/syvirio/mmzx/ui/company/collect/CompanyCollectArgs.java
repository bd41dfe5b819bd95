/*
 * Reads the two intent extras written by CompanyCollectActivity.start; a missing role yields 1 and
 * missing data yields null.
 */
package com.syvirio.mmzx.ui.company.collect;

import com.syvirio.mmzx.data.model.CompanyRegistInfo;

public abstract class CompanyCollectArgs {

    static CompanyRegistInfo getData(CompanyCollectActivity activity) {
        return activity.getIntent().getParcelableExtra("data");
    }

    static int getAuthRole(CompanyCollectActivity activity) {
        return activity.getIntent().getIntExtra("AUTH_ROLE", 1);
    }

}
