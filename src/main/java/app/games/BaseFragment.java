package app.games;

import androidx.fragment.app.Fragment;

/**
 * Base of the dashboard's tabs and the status pages.
 */
public class BaseFragment extends Fragment {
}
