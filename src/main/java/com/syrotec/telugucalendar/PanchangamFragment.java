/*
 * Shows a month grid of days and a detailed day page built from XML assets, and moves both one
 * month at a time. onCreateView fills the static DateData.list_DateData, creates a
 * PanchangamAdapter over the shared static gregorianCalendar and attaches it to the grid, then
 * loads today's record. setAssetData opens the month's XML file, setAssetDataToList parses each
 * record into a DayData list, and setDataToViews renders the record at listIndex as HTML in the
 * WebView and two TextViews. movCalLeft and movCalRight move the calendar and month counter,
 * update MainActivity's header and call changeAdapter, which redraws the grid and reloads the data
 * from day 1. State is shared through static fields here and through PanchangamAdapter's static
 * formatted_date_list and firstDayPosition.
 */
package com.syrotec.telugucalendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syrotec.telugucalendar.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PanchangamFragment extends Fragment
{
	/**
	 * Indexed by the zero-based Calendar.MONTH value, 0 to 11, and used only in visible text: the
	 * header and the date line at the top of the day page.
	 */
	public String[] months_array_t = { "\u0c1c\u0c28\u0c35\u0c30\u0c3f", "\u0c2b\u0c3f\u0c2c\u0c4d\u0c30\u0c35\u0c30\u0c3f", "\u0c2e\u0c3e\u0c30\u0c4d\u0c1a\u0c3f",
			"\u0c0f\u0c2a\u0c4d\u0c30\u0c3f\u0c32\u0c4d", " \u0c2e\u0c47 ", "\u0c1c\u0c42\u0c28\u0c4d",
			"\u0c1c\u0c42\u0c32\u0c46\u0c56", "\u0c06\u0c17\u0c38\u0c4d\u0c1f\u0c41", "\u0c38\u0c46\u0c2a\u0c4d\u0c1f\u0c46\u0c02\u0c2c\u0c30\u0c4d",
			"\u0c05\u0c15\u0c4d\u0c1f\u0c4b\u0c2c\u0c30\u0c4d", "\u0c28\u0c35\u0c02\u0c2c\u0c30\u0c4d", "\u0c21\u0c3f\u0c38\u0c46\u0c02\u0c2c\u0c30\u0c4d" };
	/**
	 * Same index as months_array_t, but used to build the asset file name, so each entry must
	 * match the file names exactly; index 2 gives the prefix "March_".
	 */
	public String[] months_array_e = { "January", "February", "March", "Aprial", "May", "June",
			"July", "August", "September", "October", "November", "December" };
	/**
	 * Set to the zero-based month when the view is created; it is not read anywhere in this class.
	 */
	public static int date_calendar;
	/**
	 * Zero-based month, 0 to 11, that indexes both month arrays. It is kept in step with
	 * gregorianCalendar by the month moves and must stay in range or the array lookups throw.
	 */
	public static int count_month_panchangamFragment;
	/**
	 * Replaced on every onCreateView and moved in place by movCalLeft and movCalRight. The adapter
	 * receives this same object, so the grid and the fragment agree on the month shown.
	 */
	public static GregorianCalendar gregorianCalendar;

	/**
	 * Read when the fragment is constructed, not when its view is created; it supplies the year
	 * for the first file name and the starting listIndex.
	 */
	private Calendar today = Calendar.getInstance(TimeZone.getDefault());
	private GridView gridview;
	public PanchangamAdapter panchangamAdapter;
	public String dataFileName;
	private TextView textview_fest, goodTimeText;

	/**
	 * Starts false and flips on every setDataToViews call that has a record.
	 */
	private boolean htmlToggle;
	/**
	 * Set by setFestival and only printed; it does not appear on the page.
	 */
	private String festival_name = "";
	public ScrollView scrollView;
	public WebView webview;
	/**
	 * Holds the records in file order and is replaced whole by each parse, or by an empty list
	 * when the file cannot be opened. listIndex lines up with day-of-month only when the file has
	 * one record per day, in order.
	 */
	private ArrayList<DayData> list_dayData;
	/**
	 * Zero-based index into list_dayData for the day on display; 0 is the first record of the
	 * month.
	 */
	public int listIndex;
	/**
	 * Date text shown at the top of the day page, in the form "day - month name - year".
	 */
	public String panchangam_date_string;
	/**
	 * Static; cleared on view creation and set by changeAdapter to the grid's day 1 entry.
	 */
	public static String selectedDate;

	public Uri uri;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.panchangam_fragment, container, false);

		// A new list is built on each view creation, so re-creating the view does not add the
		// entries twice. Entries are not in date order, and some days occur twice: once in this
		// first group and once in the group below with an empty second argument.
		DateData.list_DateData = new ArrayList<DateData>();
		{
			DateData.list_DateData.add(new DateData("2019-12-25", "maxres", "*  క్రిస్టమస్  *"));
			DateData.list_DateData.add(new DateData("2020-01-14", "pongal", "* భోగి *"));
			DateData.list_DateData.add(new DateData("2020-01-15", "pongal", "* మకర సంక్రాంతి *"));
			DateData.list_DateData.add(new DateData("2020-01-16", "pongal", "* కనుమ *"));
			DateData.list_DateData.add(new DateData("2020-01-26", "republic", "* రిపబ్లిక్ డే *"));
			DateData.list_DateData.add(new DateData("2020-02-21", "shivaratri", "* మహాశివరాత్రి *"));
			DateData.list_DateData.add(new DateData("2020-03-09", "holi", "* హోలీ  పౌర్ణమి *"));
			DateData.list_DateData.add(new DateData("2020-03-25", "ugadi", " * శ్రీ శార్వరీనామ సంవత్సరాది *\n*తెలుగు ఉగాది పండుగ *"));
			DateData.list_DateData.add(new DateData("2020-04-02", "ramnavami", "* శ్రీరామ నవమి *"));
			DateData.list_DateData.add(new DateData("2020-04-10", "friday", "* గుడ్ ఫ్రైడే *"));
			DateData.list_DateData.add(new DateData("2020-05-01", "mayday", " * కార్మికుల దినొత్సవం   *"));
			DateData.list_DateData.add(new DateData("2020-05-17", "hanuman", " * శ్రీ హనుమాన్ జయంతి  *"));
			DateData.list_DateData.add(new DateData("2020-06-02", "telangana", " * తెలంగాణ రాష్ట్ర అవతరణ దినోత్సవం  *"));
			DateData.list_DateData.add(new DateData("2020-05-25", "idulfitr", "* రంజాన్ *"));
			DateData.list_DateData.add(new DateData("2020-07-31", "varalaxmi", "* వరలక్ష్మి వ్రతం *"));
			DateData.list_DateData.add(new DateData("2020-08-01", "bakrid", "* బక్రీద్  *"));
			DateData.list_DateData.add(new DateData("2020-08-03", "rakhi", "* రక్షా బంధన్   *"));
			DateData.list_DateData.add(new DateData("2020-08-15", "independence", "* స్వాతంత్య్ర దినోత్సవం *"));
			DateData.list_DateData.add(new DateData("2020-08-11", "janmashtami", "* శ్రీకృష్ణాష్టమి  *"));
			DateData.list_DateData.add(new DateData("2020-08-22", "ganesh", "* వినాయక చవితి  *"));
			DateData.list_DateData.add(new DateData("2020-08-30", "muharram", "* మొహర్రం  *"));
			DateData.list_DateData.add(new DateData("2020-09-05", "teachers", "* ఉపాధ్యాయదినోత్సవం  *"));
			DateData.list_DateData.add(new DateData("2020-10-02", "gandhi", "* గాంధీ జయంతి *"));
			DateData.list_DateData.add(new DateData("2020-10-25", "astami", "* దుర్గాష్టమి  *\n* మహర్నవమి *"));
			DateData.list_DateData.add(new DateData("2020-10-26", "durga", "* విజయ దశమి *"));
			DateData.list_DateData.add(new DateData("2020-11-15", "diwali", "* నరక చతుర్ధశి (దీపావళి) *"));
			DateData.list_DateData.add(new DateData("2020-12-25", "maxres", "*  క్రిస్టమస్  *"));

			// full moon and new moon days

			DateData.list_DateData.add(new DateData("2019-11-26", "", "Amayasya"));
			DateData.list_DateData.add(new DateData("2019-11-12", "", "Purnami"));

			DateData.list_DateData.add(new DateData("2019-12-26", "", "Amayasya"));
			DateData.list_DateData.add(new DateData("2019-12-12", "", "Purnami"));

			DateData.list_DateData.add(new DateData("2020-01-10", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-01-24", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-02-09", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-02-23", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-03-09", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-03-24", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-04-08", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-04-22", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-05-07", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-05-22", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-06-05", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-06-21", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-07-05", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-07-20", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-08-03", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-08-19", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-09-02", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-09-17", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-10-01", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-10-31", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-10-16", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-11-30", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-11-15", "", "Amayasya"));

			DateData.list_DateData.add(new DateData("2020-12-30", "", "Purnami"));
			DateData.list_DateData.add(new DateData("2020-12-14", "", "Amayasya"));
		}
		// All three views come from the panchangam_fragment layout inflated above; they are looked
		// up before setAdapter or setDataToViews use them.
		gridview = view.findViewById(R.id.gv_calendar);
		webview = view.findViewById(R.id.mywebView);
		scrollView = view.findViewById(R.id.scrollWeb);
		// Starts at the current date and time. The adapter and the month moves share this one
		// object, so moving it also moves what the adapter sees.
		gregorianCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
		// The adapter gets the shared calendar, the highlighted-day list and this fragment.
		panchangamAdapter = new PanchangamAdapter(getActivity(), gregorianCalendar, DateData.list_DateData, this);

		// For March both fields become 2, the zero-based Calendar.MONTH value.
		count_month_panchangamFragment = gregorianCalendar.get(Calendar.MONTH);
		date_calendar = gregorianCalendar.get(Calendar.MONTH);

		// Loaded once and applied to every TextView below. The HTML page loads the same font file
		// through the asset base URL.
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/sree.ttf");

		textview_fest = view.findViewById(R.id.textview_fest);
		textview_fest.setTypeface(tf);

		// Read from a separate Calendar instance, so it is the current day of the month at this
		// moment, from 1 to 31.
		int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		System.out.println("gfhsgfsj  111---" + gregorianCalendar.get(Calendar.YEAR) + "--2222---" + gregorianCalendar.get(Calendar.MONTH) + "---33---" + gregorianCalendar.get(Calendar.WEEK_OF_YEAR)
				+ "--44--" + gregorianCalendar.get(Calendar.WEEK_OF_MONTH) + "--55--" + gregorianCalendar.get(Calendar.DAY_OF_MONTH) + "--66--" + gregorianCalendar.get(Calendar.DAY_OF_YEAR)
				+ "--77--" + currentDay);

		TextView textview2 = view.findViewById(R.id.textView1);
		TextView textview3 = view.findViewById(R.id.TextView01);
		TextView textview4 = view.findViewById(R.id.TextView02);
		TextView textview5 = view.findViewById(R.id.TextView03);
		TextView textview6 = view.findViewById(R.id.TextView04);
		TextView textview7 = view.findViewById(R.id.TextView05);
		TextView textview8 = view.findViewById(R.id.TextView06);
		TextView textview9 = view.findViewById(R.id.goodTime);
		goodTimeText = view.findViewById(R.id.goodTimeText);

		ImageButton shareThis = view.findViewById(R.id.shareThis);

		// The header is written directly into MainActivity's static TextView. It uses the same
		// month index and calendar year that the month moves update later.
		MainActivity.tv_month.setText(months_array_t[count_month_panchangamFragment] + " - " + gregorianCalendar.get(Calendar.YEAR));
		// The month comes from gregorianCalendar and the year from today. Both are read at
		// creation, so together they name the current month's asset file.
		dataFileName = months_array_e[count_month_panchangamFragment] + "_" + today.get(Calendar.YEAR);
		System.out.println("bcsdhcbhsj    " + dataFileName);
		// For the 15th, listIndex is 14, which is the fifteenth record of the month's file.
		listIndex = today.get(Calendar.DAY_OF_MONTH) - 1;
		selectedDate = "";
		textview2.setTypeface(tf);
		textview3.setTypeface(tf);
		textview4.setTypeface(tf);
		textview5.setTypeface(tf);
		textview6.setTypeface(tf);
		textview7.setTypeface(tf);
		textview8.setTypeface(tf);
		textview9.setTypeface(tf);
		goodTimeText.setTypeface(tf);
		
		// getStringDate below reads PanchangamAdapter.formatted_date_list at today's grid position,
		// day 1's (firstDayPosition) shifted by currentDay - 1, so it runs only after the adapter has
		// been created and attached here.
		setAdapter();
		
		System.out.println("hscjhs   11111          " + count_month_panchangamFragment);
		// With firstDayPosition 4 on the 10th, the grid position is 13, and getStringDate then
		// reads formatted_date_list entry 12.
		panchangam_date_string = getStringDate(currentDay + PanchangamAdapter.firstDayPosition - 1);
		// Redraws the grid after the adapter's date list has been read.
		panchangamAdapter.notifyDataSetChanged();
		
		System.out.println("bcksdbcsccdscds    ########## " + panchangam_date_string);
		// Must follow the assignment of panchangam_date_string, because the page built from the
		// asset data embeds that string.
		setAssetData();
		// The listeners replace any earlier ones on MainActivity's static buttons, so after
		// re-creation the month moves act on this fragment instance.
		MainActivity.ib_prev.setOnClickListener(new PanchangLeftClick(this));
		MainActivity.ib_next.setOnClickListener(new PanchangRightClick(this));
		shareThis.setOnClickListener(new SharePage(this));

		return view;
	}

	/**
	 * Attaches the single adapter and a click listener that holds this fragment. changeAdapter
	 * calls it again after clearing the adapter's contents.
	 */
	private void setAdapter()
	{
		gridview.setAdapter(panchangamAdapter);
		gridview.setOnItemClickListener(new GridViewClickListener(this));

	}

	/**
	 * On success the parse path calls setDataToViews. If the file cannot be opened, the catch
	 * builds an empty list and calls it directly. If the parser cannot be created or given its
	 * input, the exception is printed and the page keeps its previous content.
	 */
	void setAssetData()
	{
		try {
			// A new parser is created for each load, so no parser state carries over from the
			// previous month.
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			try {
				// For example, dataFileName = "March_2020" opens "Data/March_2020.xml". If the file is
				// missing, the IOException skips parsing, and the month has no records and no page.
				InputStream stream = getActivity().getAssets().open("Data/" + dataFileName + ".xml");
				// With namespace processing off, tag names are matched exactly as written in the
				// file.
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
				// A null encoding lets the parser take the encoding from the document itself.
				parser.setInput(stream, null);

				setAssetDataToList(parser);
				// Reached only when parsing returns normally. setAssetDataToList catches its own
				// exceptions, so parse errors also arrive here.
				stream.close();

			} catch (IOException e) {
				e.printStackTrace();
				// An empty list sends setDataToViews to its early return, which blanks the page.
				list_dayData = new ArrayList<DayData>();
				setDataToViews();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills textview_fest with the record's paksham, goodTimeText with its shubha value, and the
	 * WebView with the page built from the record at listIndex. The asset base URL lets the
	 * relative url('fonts/sree.ttf') in the page resolve to the bundled font.
	 */
	void setDataToViews()
	{
		// A day with no record, as in a month without a data file, shows an empty page.
		if (listIndex >= list_dayData.size()) {
			textview_fest.setText("");
			goodTimeText.setText("");
			webview.loadDataWithBaseURL("file:///android_asset/", "", "text/html", "utf-8", null);
			return;
		}
		// Only the paksham field goes to a TextView here; the other fields go into the HTML or
		// into goodTimeText.
		textview_fest.setText("** పక్షము : " + list_dayData.get(listIndex).paksham + " **");
		String customHtml;
		// Each call flips htmlToggle, so consecutive loads alternate between the two page builds
		// below. Both read list_dayData at listIndex, which is below the number of records
		// parsed for the month.
		if (htmlToggle == false) {
			htmlToggle = true;
			customHtml = "<html>" + "<style type='text/css'>@font-face { font-family: sree; src: url('fonts/sree.ttf'); } body p {font-family: sree;}</style>" +

					"<head><meta name='viewport' user-scalable=no' /></head>" + "<body align='center' style='padding: 0' >" + "<div style='color:#2798F4;text-align:center;font-size:19;font-family: sree;'>" + panchangam_date_string;

			System.out.println("dbshcbsdjcbsd   1111111111  " + festival_name);

			// Both builds show the same fields in the same order. They start with sunrise and
			// moonrise, then sunset and moonset, then sun and moon sign. Next come week, thidi,
			// nakshatram, yogam and karanam, then abhijith, amruthkalam and anandadiyoga, then
			// rahuv, yama, varjyam, gulika and dhurmuhurth. Record values are inserted into the
			// markup unchanged.
			customHtml += "<html>" + "<style type='text/css'>@font-face { font-family: sree; src: url('fonts/sree.ttf'); } body p {font-family: sree;}</style>" +

					"<head><meta name='viewport' user-scalable=no' /></head>" + "<body align='center' style='padding: 0' >" + "<div style='color:#37009E;text-align:center;font-size:19;font-family: sree;'>" +

					"</span></div></div>" +

					"<div style='color:#2798F4;text-align:left;font-size:14;font-family: sree;margin-left:3px;line-height:1.5'>"
					+ "<div style='width:50%;text-align:left;float:left'> "
					+ "సూర్యోదయము : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).sunrise
					+ "</span></div>"
					+ "<div style='width:50%;text-align:left;float:right'>  చంద్రోదయం&nbsp; : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).monrise
					+ "</span></div></div>"
					+ "<div style='color:#2798F4;text-align:left;font-size:14;font-family: sree;margin-left:3px;line-height:1.5'>"
					+ "<div style='width:50%;text-align:left;float:left'> "
					+ "సూర్యాస్తమయం : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).sunset
					+ "</span></div>"
					+ "<div style='width:50%;text-align:left;float:right'>  "
					+ "చంద్రాస్తమయం : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).moonset
					+ "</span></div>"
					+ "</div>"
					+ "<div style='color:#2798F4;text-align:left;font-size:14;font-family: sree;margin-left:3px;line-height:1.5'>"
					+ "<div style='width:50%;text-align:left;float:left'> "
					+ "&nbsp;సూర్య రాశి &nbsp;: "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).sunsign
					+ "</span></div><div style='width:50%;text-align:left;float:right'> &nbsp;చంద్ర రాశి &nbsp;: "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).moonsign
					+ "</span></div></div><div style='color:#DC4003;text-align:center;font-family: sree;font-size:18;margin-left:5px'> పంచాంగం </div><div style='color:#DC4003;text-align:left;margin-left:3px;font-family: sree;font-size:14;margin-top:2px;line-height:1.7'>"
					+

					"వారం &nbsp; : " + "<span style='color:black'>" + list_dayData.get(listIndex).week + "</span><br>"
					+ "తిథి &nbsp;&nbsp;&nbsp;&nbsp; : " + "<span style='color:black'>" + list_dayData.get(listIndex).thidi + "</span><br>"
					+ "నక్షత్రం  &nbsp;: " + "<span style='color:black'>" + list_dayData.get(listIndex).nakshatram + "</span><br>"
					+ "యోగం &nbsp;: " + "<span style='color:black'>" + list_dayData.get(listIndex).yogam + "</span><br>" + "</div>" + "<div style='color:#DC4003;text-align:left;font-family: sree;font-size:14;margin-left:3px;line-height:1.7'>" + "<div style='width:20%;text-align:left;float:left'>కరణం &nbsp;&nbsp;:</div>"
					+ "<div style='width:80%;text-align:left;float:left'>" + "<span style='color:black'>" + list_dayData.get(listIndex).karanam + "</span></div></div>"
					+ "<div style='color:#2C6700;width:100%;text-align:center;float:right;font-family: sree;font-size:18'> శుభమైన సమయాలు </div>"
					+ "<div style='color:#2C6700;text-align:left;float:left;font-family: sree;font-size:14;margin-top:2px;margin-left:3px;line-height:1.7'>" + "అభిజిత్ ముహూ... : " + "<span style='color:black'>" + list_dayData.get(listIndex).abhijith + "</span><br>" + "అమృతకాలము &nbsp;&nbsp;&nbsp; : " +

					"<span style='color:black'>" + list_dayData.get(listIndex).amruthkalam + "</span><br>" + "అనందడి యోగం&nbsp; : " + "<span style='color:black'>" + list_dayData.get(listIndex).anandadiyoga + "</span><br>" + "</div>"
					+ "<div style='color:#A0307C;width:100%;text-align:center;float:right;font-family: sree;font-size:18'> అశుభమైన సమయాలు </div>" + "<div style='color:#A0307C;text-align:left;float:left;font-family: sree;font-size:14;margin-top:2px;margin-left:3px;line-height:1.7'>"
					+ "రాహు కాలం &nbsp;&nbsp;&nbsp;&nbsp;: " + "<span style='color:black'>" + list_dayData.get(listIndex).rahuv + "</span><br>" + "యమగండము &nbsp; : " + "<span style='color:black'>" + list_dayData.get(listIndex).yama + "</span><br>"
					+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;వర్జ్యం &nbsp;&nbsp;&nbsp;&nbsp;: " + "<span style='color:black'>" + list_dayData.get(listIndex).varjyam + "</span><br>" + "గుళిక కాలం &nbsp;&nbsp; : " + "<span style='color:black'>" + list_dayData.get(listIndex).gulika
					+ "</span><br>" + "దుర్ముహూర్తము  : " + "<span style='color:black'>" + list_dayData.get(listIndex).dhurmuhurth + "</span><br><br><br><br></div></body></html>";
		} else {
			htmlToggle = false;

			// The second build puts panchangam_date_string straight into the first centred div and
			// then continues with the same field rows.
			customHtml = "<html>" + "<style type='text/css'>@font-face { font-family: sree; src: url('fonts/sree.ttf'); } body p {font-family: sree;}</style>" +

					"<head><meta name='viewport' user-scalable=no' /></head>" + "<body align='center' style='padding: 0' >" + "<div style='color:#2798F4;text-align:center;font-size:19;font-family: sree;'>";
			System.out.println("sssssssss  2222222     " + panchangam_date_string);
			customHtml += panchangam_date_string + "</span></div></div>"

					+ "<div style='color:#2798F4;text-align:left;font-size:14;font-family: sree;margin-left:3px;line-height:1.5'>" + "<div style='width:50%;text-align:left;float:left'> "
					+ " సూర్యోదయము : " + "<span style='color:black'>" + list_dayData.get(listIndex).sunrise + "</span></div>"
					+ "<div style='width:50%;text-align:left;float:right'> "
					+ " చంద్రోదయం"
					+ " : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).monrise
					+ "</span></div></div>"
					+ "<div style='color:#2798F4;text-align:left;font-size:14;font-family: sree;margin-left:3px;line-height:1.5'>"
					+ "<div style='width:50%;text-align:left;float:left'> "
					+ "సూర్యాస్తమయం"
					+ " : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).sunset
					+ "</span></div>"
					+ "<div style='width:50%;text-align:left;float:right'> "
					+ " చంద్రాస్తమయం"
					+ " : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).moonset
					+ "</span></div></div>"
					+ "<div style='color:#2798F4;text-align:left;font-size:14;font-family: sree;margin-left:3px;line-height:1.5'>"
					+ "<div style='width:50%;text-align:left;float:left'> "
					+ "&nbsp;"
					+ "సూర్య రాశి"
					+ " &nbsp; : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).sunsign
					+ "</span></div>"
					+ "<div style='width:50%;text-align:left;float:right'> "
					+ "&nbsp;"
					+ "చంద్ర రాశి"
					+ " &nbsp;: "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).moonsign
					+ "</span></div>"
					+ "</div>"
					+ "<div style='color:#DC4003;text-align:center;font-family: sree;font-size:18;margin-left:5px'> పంచాంగం"
					+ " </div>"
					+ "<div style='color:#DC4003;text-align:left;margin-left:3px;font-family: sree;font-size:14;margin-top:2px;line-height:1.7'>"
					+ "వారం"
					+ " &nbsp; : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).week
					+ "</span><br>"
					+ "తిథి"
					+ " &nbsp;&nbsp;&nbsp;&nbsp; : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).thidi
					+ "</span><br>"
					+ "నక్షత్రం "
					+ " &nbsp;: "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).nakshatram
					+ "</span><br>"
					+ "యోగం"
					+ " &nbsp;: "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).yogam
					+ "</span><br>"
					+ "</div>"
					+ "<div style='color:#DC4003;text-align:left;font-family: sree;font-size:14;margin-left:3px;line-height:1.7'>"
					+ "<div style='width:20%;text-align:left;float:left'>"
					+ "కరణం"
					+ " &nbsp;&nbsp;: </div>"
					+ "<div style='width:80%;text-align:left;float:left'>"
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).karanam
					+ "</span></div>"
					+ "</div>"
					+ "<div style='color:#2C6700;width:100%;text-align:center;float:right;font-family: sree;font-size:18'> "
					+ "శుభమైన సమయాలు"
					+ " </div>"
					+ "<div style='color:#2C6700;text-align:left;float:left;font-family: sree;font-size:14;margin-top:2px;margin-left:3px;line-height:1.7'>"
					+ "అభిజిత్ ముహూ... : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).abhijith
					+ "</span><br>"
					+ "అమృతకాలము"
					+ " &nbsp;&nbsp;:"
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).amruthkalam
					+ "</span><br>"
					+ "అనందడి యోగం"
					+ "&nbsp; : "
					+ "<span style='color:black'>"
					+ list_dayData.get(listIndex).anandadiyoga
					+ "</span><br>"
					+ "</div>"
					+ "<div style='color:#A0307C;width:100%;text-align:center;float:right;font-family: sree;font-size:18'> "
					+ "అశుభమైన సమయాలు" + " </div>" + "<div style='color:#A0307C;text-align:left;float:left;font-family: sree;font-size:14;margin-top:2px;margin-left:3px;line-height:1.7'>"
					+ "రాహు కాలం &nbsp;&nbsp;&nbsp;&nbsp;: " + "<span style='color:black'>" + list_dayData.get(listIndex).rahuv + "</span><br>" + "యమగండము &nbsp;: " + "<span style='color:black'>" + list_dayData.get(listIndex).yama
					+ "</span><br>" +

					"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;వర్జ్యం &nbsp;&nbsp;&nbsp;&nbsp;: " + "<span style='color:black'>" + list_dayData.get(listIndex).varjyam + "</span><br>" + "గుళిక కాలం &nbsp;&nbsp; : " + "<span style='color:black'>" + list_dayData.get(listIndex).gulika + "</span><br>" + "దుర్ముహూర్తము  : " + "<span style='color:black'>" + list_dayData.get(listIndex).dhurmuhurth + "</span><br><br><br><br>" + "</div>"
					+ "</body>" + "</html>";
		}

		((MainActivity) getActivity()).initial = true;
		System.out.println("");

		
		// shubha is shown outside the WebView with a trailing asterisk; a record without a Shubha
		// tag shows "null*".
		goodTimeText.setText(list_dayData.get(listIndex).shubha + "*");
		
		// The page is passed as a string, and relative URLs in it resolve against the assets
		// folder.
		webview.loadDataWithBaseURL("file:///android_asset/", customHtml, "text/html", "utf-8", null);
	}

	/**
	 * Reloads everything for the month that gregorianCalendar now holds, so it must run after the
	 * calendar has moved. It clears and reattaches the adapter, resets the selection and header to
	 * day 1, rebuilds the file name, reloads the data and scrolls the page to the top.
	 */
	private void changeAdapter()
	{
		System.out.println("vfhdvhfd   1111111      " + panchangam_date_string);

		clearAdapter();
		
		System.out.println("vfhdvhfd   22222222      " + panchangam_date_string);
		
		setAdapter();
		
		System.out.println("vfhdvhfd   33333333333      " + panchangam_date_string);

		// Record 0 is day 1, which matches the header string built below.
		listIndex = 0;
		// firstDayPosition is 1-based here, hence the - 1.
		selectedDate = PanchangamAdapter.formatted_date_list.get(PanchangamAdapter.firstDayPosition - 1);

		
		System.out.println("hscjhs   222222222222       " + count_month_panchangamFragment);
		// With the counter at 2 and year Y, this gives "1 - " + months_array_t[2] + " - Y".
		panchangam_date_string = 1 + " - " + months_array_t[count_month_panchangamFragment] + " - " + gregorianCalendar.get(Calendar.YEAR);
		System.out.println("csbdjcbsd  22222222   " + panchangam_date_string);
		// Redraws the grid after selectedDate points at the new month's day 1.
		panchangamAdapter.notifyDataSetChanged();

		// Unlike onCreateView, the year comes from gregorianCalendar, so the file name follows the
		// year change when the month moves past December or January.
		dataFileName = months_array_e[count_month_panchangamFragment] + "_" + gregorianCalendar.get(Calendar.YEAR);
		System.out.println("vfhdvhfd   44444444      " + panchangam_date_string);
		setAssetData();

		System.out.println("vfhdvhfd   555555555      " + panchangam_date_string);
		// Resets the page scroll so the new month's day 1 is shown from its top.
		scrollView.scrollTo(0, 0);

		System.out.println("bcksdbcsccdscds    !!!!!!!!!!!!! " + panchangam_date_string);
		
	}

	/**
	 * Turns a grid position into the date line shown on the page. The formatted_date_list entry
	 * must be year-month-day with a numeric month from 1 to 12.
	 */
	private String getStringDate(int gridPosition)
	{
		System.out.println("ccdscds 22222222   " + gridPosition);
		// Entries are split as year-month-day. For "2020-03-09", leading zeros are stripped and
		// month 3 picks months_array_t[2], giving "9 - " + that name + " - 2020". gridPosition is
		// 1-based and must not exceed the list size.
		String[] parts = PanchangamAdapter.formatted_date_list.get(gridPosition - 1).split("-");

		// "^0*" removes leading zeros only, so "09" becomes "9" and "10" stays "10".
		String date = parts[2].replaceFirst("^0*", "");
		String month = parts[1].replaceFirst("^0*", "");
		String year = parts[0].replaceFirst("^0*", "");

		// The month is 1-based in the string, so subtracting 1 gives the array index.
		return date + " - " + months_array_t[Integer.parseInt(month) - 1] + " - " + year;
	}

	/**
	 * Walks the pull events and handles only start tags. Each "record" tag appends a new DayData
	 * at once, and the child tags after it fill that same object in place. Child tags seen before
	 * the first record are ignored because dayData is still null, and tags not listed below are
	 * skipped. Any exception ends the loop but keeps the records read so far.
	 */
	private void setAssetDataToList(XmlPullParser parser)
	{
		try {
			// A fresh list, so records from the previous month never mix with the new ones.
			list_dayData = new ArrayList<DayData>();

			int eventType = parser.getEventType();
			DayData dayData = null;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = null;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					name = parser.getName();
					System.out.println("bcshbsd     " + name);
					if ("record".equals(name)) {
						dayData = new DayData();
						list_dayData.add(dayData);
					} else if (dayData != null) {
						if ("Date".equals(name)) {
							// nextText returns the element's text and leaves the parser on the end
							// tag, so the next() at the bottom of the loop moves past it.
							dayData.date = parser.nextText();
						} else if ("Week".equals(name)) {
							dayData.week = parser.nextText();
						} else if ("Sunrise".equals(name)) {
							dayData.sunrise = parser.nextText();
						} else if ("Sunset".equals(name)) {
							dayData.sunset = parser.nextText();
						} else if ("Moonrise".equals(name)) {
							// The Moonrise tag is stored in the field named monrise.
							dayData.monrise = parser.nextText();
						} else if ("Moonset".equals(name)) {
							dayData.moonset = parser.nextText();
						} else if ("Sunsign".equals(name)) {
							dayData.sunsign = parser.nextText();
						} else if ("Moonsign".equals(name)) {
							dayData.moonsign = parser.nextText();
						} else if ("Masam".equals(name)) {
							// date and masam are parsed, but neither appears on the page built in
							// this class.
							dayData.masam = parser.nextText();
						} else if ("Paksham".equals(name)) {
							dayData.paksham = parser.nextText();
						} else if ("Abhijith".equals(name)) {
							dayData.abhijith = parser.nextText();
						} else if ("Amruthkalam".equals(name)) {
							dayData.amruthkalam = parser.nextText();
						} else if ("Anandadiyoga".equals(name)) {
							dayData.anandadiyoga = parser.nextText();
						} else if ("Rahuv".equals(name)) {
							dayData.rahuv = parser.nextText();
						} else if ("Yama".equals(name)) {
							dayData.yama = parser.nextText();
						} else if ("Varjyam".equals(name)) {
							dayData.varjyam = parser.nextText();
						} else if ("Gulika".equals(name)) {
							dayData.gulika = parser.nextText();
						} else if ("Dhurmuhurth".equals(name)) {
							dayData.dhurmuhurth = parser.nextText();
						} else if ("Thidi".equals(name)) {
							dayData.thidi = parser.nextText();
						} else if ("Nakshatram".equals(name)) {
							dayData.nakshatram = parser.nextText();
						} else if ("Karanam".equals(name)) {
							dayData.karanam = parser.nextText();
						} else if ("Yogam".equals(name)) {
							dayData.yogam = parser.nextText();
						} else if ("Shubha".equals(name)) {
							dayData.shubha = parser.nextText();
						}
					}

					break;
				}

				// Advances to the next event. END_DOCUMENT stops the loop after the last record.
				eventType = parser.next();
			}

		} catch (Exception e) {
			System.out.println("vfhdvhfd   1111111      " + panchangam_date_string);
		}
		// Runs whether parsing finished or stopped early, so a partly read month still shows the
		// records it has.
		setDataToViews();
	}

	

	/**
	 * Has the adapter drop its contents and redraw the empty grid; changeAdapter then reattaches
	 * the adapter for the new month.
	 */
	public void clearAdapter()
	{
		panchangamAdapter.clearPanchangamAdapter();
		panchangamAdapter.notifyDataSetChanged();
	}

	/**
	 * Moves one month forward, updates the header, then calls changeAdapter to reload the grid and
	 * the day page.
	 */
	public void movCalRight()
	{
		// For November, 10 becomes 11. For December, 11 becomes 12 here and is reset to 0 just
		// below.
		count_month_panchangamFragment++;
		// The check uses the month before the change. In December the year increments and the date
		// jumps to 1 January, so the counter wraps to 0. Otherwise add keeps the day inside the new
		// month (31 March gives 30 April).
		if (gregorianCalendar.get(Calendar.MONTH) == gregorianCalendar.getActualMaximum(Calendar.MONTH)) {
			count_month_panchangamFragment = Calendar.JANUARY;
			gregorianCalendar.set((gregorianCalendar.get(Calendar.YEAR) + 1), gregorianCalendar.getActualMinimum(Calendar.MONTH), 1);
		} else
			gregorianCalendar.add(Calendar.MONTH, 1);
		// Both parts of the header come after the move, so the new month and year appear together.
		MainActivity.tv_month.setText(months_array_t[count_month_panchangamFragment] + " - " + gregorianCalendar.get(Calendar.YEAR));
		MainActivity.tv_month.invalidate();

		System.out.println("vnsjkvbksdv      1111111111111");

		changeAdapter();

	}

	/**
	 * Mirrors movCalRight. In January, the year goes down by one, the date jumps to 1 December and
	 * the counter wraps to 11. Otherwise add keeps the day inside the shorter month, so the 31st
	 * becomes the last day of February.
	 */
	public void movCalLeft()
	{
		// For February, 1 becomes 0. For January, 0 becomes -1 here and is reset to 11 just below.
		count_month_panchangamFragment--;
		if (gregorianCalendar.get(Calendar.MONTH) == gregorianCalendar.getActualMinimum(Calendar.MONTH)) {
			count_month_panchangamFragment = Calendar.DECEMBER;
			gregorianCalendar.set((gregorianCalendar.get(Calendar.YEAR) - 1), gregorianCalendar.getActualMaximum(Calendar.MONTH), 1);
		} else
			gregorianCalendar.add(Calendar.MONTH, -1);
		MainActivity.tv_month.setText(months_array_t[count_month_panchangamFragment] + " - " + gregorianCalendar.get(Calendar.YEAR));
		MainActivity.tv_month.invalidate();

		System.out.println("vnsjkvbksdv      2222222222222");
		changeAdapter();

	}

	/**
	 * Only logs after the superclass call.
	 */
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);

		System.out.println("bsjchsdbd     onAttach");
	}

	@Override
	public void onDetach()
	{
		super.onDetach();

		System.out.println("bsjchsdbd     onDetach");
	}

	/**
	 * Draws the view at the bitmap's origin into a new ARGB_8888 bitmap of the given size. Any
	 * part of the view beyond that size is cut off. Each pixel takes 4 bytes, so 1080 by 1920
	 * needs about 8.3 MB. Width and height must be positive, or createBitmap throws
	 * IllegalArgumentException. The method is static and uses no fragment state.
	 */
	static Bitmap makeScreenShot(View v, int width, int height)
	{

		Bitmap screenshotBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screenshotBitmap);
		v.draw(canvas);
		return screenshotBitmap;
	}

	/**
	 * Stores the name, which the first HTML build prints on the next setDataToViews call; it is
	 * not shown on the page.
	 */
	public void setFestival(String date_get)
	{
		festival_name = date_get;
		System.out.println("dbshcbsdjcbsd   22222222  " + festival_name);
	}
}
