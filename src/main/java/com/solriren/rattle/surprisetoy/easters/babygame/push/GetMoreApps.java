/*
 * Lists the maker's other apps by name and opens the store link of the tapped one. The names and
 * links come from two string arrays that are matched by position.
 */
package com.solriren.rattle.surprisetoy.easters.babygame.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class GetMoreApps {

    /** The maker's other apps, a name and a store link each; a tap opens the link. */
    public static class GetMoreAppsFragment extends ListFragment {

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                    getResources().getStringArray(R.array.more_apps_names)));
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            // The links array is read again on each tap. Row position indexes it, so it needs an
            // entry for every row of the names array.
            String link = getResources().getStringArray(R.array.more_apps_links)[position];
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
