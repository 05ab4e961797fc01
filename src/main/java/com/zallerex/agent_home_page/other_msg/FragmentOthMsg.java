/*
 * An empty support-library Fragment with no layout or behaviour of its own.
 */
package com.zallerex.agent_home_page.other_msg;

import android.support.v4.app.Fragment;

public class FragmentOthMsg extends Fragment {
}
