/*
 * Builds one white TextView per row of the stored score table, numbering rows from 1. The cell
 * count comes from the caller, and every getView reads that row's fields from GameSettings again,
 * so the grid shows whatever was stored last.
 */
package com.brivatro.adventure.snow.christmas;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.a.prefs.GameSettings;

/**
 * Cells of the high-score grid: cell i shows row i of the stored table with its rank, name,
 * distance in metres, coins and date.
 */
public class ScoreAdapter extends BaseAdapter {
	private final Context context;
	private final int count;

	public ScoreAdapter(Context context, int count) {
		this.context = context;
		this.count = count;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return GameSettings.getScoreName(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused only when it is a TextView, and its colour and size are set
		// again on either path.
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		cell.setTextColor(Color.WHITE);
		cell.setTextSize(20);
		cell.setText((position + 1) + ".  " + GameSettings.getScoreName(position) + "   "
				+ GameSettings.getScoreLen(position) + " m   " + GameSettings.getHighScore(position)
				+ " coins   " + GameSettings.getScoreDate(position));
		return cell;
	}
}
