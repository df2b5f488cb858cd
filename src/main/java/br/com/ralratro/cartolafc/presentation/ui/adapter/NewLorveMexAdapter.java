/*
 * Spinner adapter for LeagueVO items that shows each league's privacy setting as a localized
 * label, not the league's name. getView and getDropDownView follow one pattern: inflate a layout
 * only when no view is handed back for reuse, keep its text view in a ViewHolder set as the view's
 * tag, then write the label through ViewsUtils.htmlText. The closed view and the dropdown use
 * different layouts and text view ids but get the same text from recoverPrivacy.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.ViewsUtils;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;

public class NewLorveMexAdapter extends BaseSpinnerAdapter<LeagueVO> {


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        ViewHolder viewHolder;

        // A null convertView means there is nothing to reuse; inflating with attachToRoot false
        // leaves attaching the view to the spinner.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.view_spinner_league_dropdown, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.appCompatTextViewPrivacy = (AppCompatTextView) convertView.findViewById(R.id.view_spinner_league_dropdown_text_view_title);

            convertView.setTag(viewHolder);
        } else {
            // A reused view was made by this method, so its tag is the ViewHolder set above.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The label is set through ViewsUtils.htmlText rather than setText.
        ViewsUtils.htmlText(recoverPrivacy(context, get(position)), viewHolder.appCompatTextViewPrivacy);

        return convertView;
    }

    /**
     * Same steps as the dropdown, but with the closed spinner layout and its own text view id.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        ViewHolder viewHolder;

        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.view_spinner_league, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.appCompatTextViewPrivacy = (AppCompatTextView) convertView.findViewById(R.id.view_spinner_league_text_view_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ViewsUtils.htmlText(recoverPrivacy(context, get(position)), viewHolder.appCompatTextViewPrivacy);

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; it caches the one text view each layout
     * needs.
     */
    private static class ViewHolder {
        AppCompatTextView appCompatTextViewPrivacy;
    }

    /**
     * Maps the privacy code to a string resource: "HINT" gives the hint text, "F" private, "A"
     * public, "M" moderate, and any other code the empty_traces text. A null code makes the String
     * switch throw a NullPointerException.
     */
    private String recoverPrivacy(final Context context, LeagueVO leagueVO) {
        // Every branch below, default included, assigns message, so the null never reaches the
        // return.
        String message = null;

        switch (leagueVO.getPrivacy()) {
            case "HINT":
                message = context.getString(R.string.activity_new_league_knockout_step_one_text_view_privacy_hint);
                break;
            case "F":
                message = context.getString(R.string.activity_new_league_knockout_step_one_text_view_private);
                break;
            case "A":
                message = context.getString(R.string.activity_new_league_knockout_step_one_text_view_public);
                break;
            case "M":
                message = context.getString(R.string.activity_new_league_knockout_step_one_text_view_moderate);
                break;
            default:
                message = context.getString(R.string.empty_traces);
                break;
        }

        return message;
    }
}
