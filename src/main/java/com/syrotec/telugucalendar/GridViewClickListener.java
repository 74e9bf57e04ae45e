/*
 * Reacts to a tap on a panchangam grid cell by scrolling the fragment to the top and storing the
 * tapped date as the static selectedDate. It then derives the list index and display string from
 * that date. If the tapped date's month is already loaded, it refreshes the views; otherwise it
 * switches dataFileName and reloads the asset data. Dates come from PanchangamAdapter's static
 * formatted_date_list as year-month-day strings.
 */
package com.syrotec.telugucalendar;

import android.view.View;
import android.widget.AdapterView;

public class GridViewClickListener implements AdapterView.OnItemClickListener {
    final PanchangamFragment panchangamFragment;

    GridViewClickListener(PanchangamFragment panchangamFragment) {
        this.panchangamFragment = panchangamFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        panchangamFragment.scrollView.scrollTo(0, 0);

        PanchangamFragment.selectedDate = PanchangamAdapter.formatted_date_list.get(position);
        ((PanchangamAdapter) adapterView.getAdapter()).updateDate(PanchangamFragment.selectedDate, panchangamFragment.getActivity());
        String[] parts = PanchangamAdapter.formatted_date_list.get(position).split("-");
        // Leading zeros are stripped, so "2019-03-07" gives date 7, month 3 and year 2019; this
        // matters for the display string and the file key, since parseInt accepts "07" anyway.
        String date = parts[2].replaceFirst("^0*", "");
        String month = parts[1].replaceFirst("^0*", "");
        String year = parts[0].replaceFirst("^0*", "");

        // listIndex is the zero-based day of the month, so day 7 becomes 6.
        panchangamFragment.listIndex = Integer.parseInt(date) - 1;
        // Months are indexed from zero, so month 3 reads months_array_t[2], giving for example "7
        // - <March name> - 2019".
        panchangamFragment.panchangam_date_string = date + " - " + panchangamFragment.months_array_t[Integer.parseInt(month) - 1] + " - " + year;

        panchangamFragment.panchangamAdapter.notifyDataSetChanged();

        // Same month already loaded: only refresh the views, otherwise load the new month's data
        if (panchangamFragment.dataFileName.equals(panchangamFragment.months_array_e[Integer.parseInt(month) - 1] + "_" + Integer.parseInt(year))) {
            panchangamFragment.setDataToViews();

        } else {
            // The key is the month's months_array_e name, an underscore and the year, such as
            // months_array_e[2] + "_2019". It is set before setAssetData runs.
            panchangamFragment.dataFileName = panchangamFragment.months_array_e[Integer.parseInt(month) - 1] + "_" + Integer.parseInt(year);

            panchangamFragment.setAssetData();
            ((PanchangamAdapter) adapterView.getAdapter()).updateDate(PanchangamFragment.selectedDate, panchangamFragment.getActivity());

        }


    }
}
