/*
 * Setup hook that CompanyMmtACtivity calls from onCreate with the saved state bundle.
 */
package com.zallerex.managemeng;

import android.os.Bundle;

public interface Initializable {

    void initialize(Bundle savedInstanceState);
}
