package com.selvenor.ratemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fragment.Fragment;
import fragment.FragmentManager;
import fragment.FragmentTransaction;

import rate.RatePromptFragment;

public class RateFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Not attached to the container; the fragment system attaches the returned view.
        return inflater.inflate(2131427402, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every new view shows a fresh prompt fragment, also after recreation.
        openFragment(new RatePromptFragment());
    }

    /**
     * Replaces whatever is in the inner container with the given fragment.
     */
    public final void openFragment(Fragment fragment) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = new FragmentTransaction(manager);
        transaction.replace(2131230974, fragment);
        // Commits with false passed as the argument of FragmentTransaction.commit.
        transaction.commit(false);
    }
}
