/*
 * Spinner adapter that shows each LeagueVO as a localized privacy label, both in the closed
 * spinner and in its dropdown list. Each view method inflates its layout only when no recycled
 * view is passed, keeps the text view in a ViewHolder stored as the view's tag, and renders the
 * label through ViewsUtils.htmlText. The label comes from recoverPrivacy, which maps the league's
 * privacy code to a string resource.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.ViewsUtils;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;

import org.androidannotations.annotations.EBean;

/**
 * Bean managed by AndroidAnnotations; instances come from NewLordeTiaAdapter_.getInstance_
 * rather than the constructor.
 */
@EBean
public class NewLordeTiaAdapter extends BaseSpinnerAdapter<LeagueVO> {

    /**
     * Closed-spinner view, built from view_spinner_league.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        ViewHolder viewHolder;

        // Only freshly inflated views get a ViewHolder tag, so the cast in the else branch relies
        // on convertView having been produced by this same method.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_spinner_league, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.appCompatTextViewPrivacy = convertView.findViewById(R.id.view_spinner_league_text_view_title);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ViewsUtils.htmlText(recoverPrivacy(context, get(position)), viewHolder.appCompatTextViewPrivacy);
        return convertView;
    }

    /**
     * Dropdown rows use their own layout and title id, so a view recycled here must carry a
     * ViewHolder tag set by this method.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        ViewHolder viewHolder;

        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_spinner_league_dropdown, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.appCompatTextViewPrivacy = convertView.findViewById(R.id.view_spinner_league_dropdown_text_view_title);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ViewsUtils.htmlText(recoverPrivacy(context, get(position)), viewHolder.appCompatTextViewPrivacy);
        return convertView;
    }

    /**
     * A String switch needs getPrivacy to be non-null; any code other than the four listed falls
     * through to the empty_traces string.
     */
    @NonNull
    private String recoverPrivacy(@NonNull Context context, @NonNull LeagueVO leagueVO) {
        // For example "M" yields the moderate text, while "X" or "" yields empty_traces.
        switch (leagueVO.getPrivacy()) {
            case "HINT":
                return context.getString(R.string.activity_new_league_classic_text_view_privacy_hint);
            case "M":
                return context.getString(R.string.activity_new_league_classic_text_view_moderate);
            case "A":
                return context.getString(R.string.activity_new_league_classic_text_view_public);
            case "F":
                return context.getString(R.string.activity_new_league_classic_text_view_private);
        }
        return context.getString(R.string.empty_traces);
    }

    /**
     * Caches the title lookup so findViewById runs once per inflated view rather than on each
     * bind.
     */
    private static class ViewHolder {

        AppCompatTextView appCompatTextViewPrivacy;
    }
}
