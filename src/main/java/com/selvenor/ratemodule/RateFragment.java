/*
 * Fragment that inflates a host layout and, once its view exists, places a RatePromptFragment into
 * the rate_container inside it.
 */
package com.selvenor.ratemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import rate.RatePromptFragment;
import com.rendanex.base2.R;

public class RateFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on every view creation, so a recreated view gets its child replaced rather than
        // stacked.
        openFragment(new RatePromptFragment());
    }

    public final void openFragment(Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        // commit only schedules the transaction on the main thread; it has not run by the time
        // openFragment returns.
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever fragment the container holds before adding the new one.
        transaction.replace(R.id.rate_container, fragment);
        // The container is inside this fragment's own view, hence the child fragment manager.
        transaction.commit();
    }
}
