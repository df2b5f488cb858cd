/*
 * Builds and shows app dialogs with the Morpheus dialog library, and dismisses them. buildDialog
 * is the shared base: it sets the translucent theme, the layout, title and description, and queues
 * a spring-in on the content card and a fade-in on the root. The baseCancelable and
 * baseNonCancelable variants add the illustration on top of that base, and the show* methods add
 * buttons and click listeners before calling show(). hideDialog reverses the entry animations on
 * the same two view ids, so it fits dialogs built on the custom_dialog ids.
 */
package com.selvoro.cartolafc.common

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.brunovieira.morpheus.Anim
import com.brunovieira.morpheus.Morpheus
import com.brunovieira.morpheus.Theme
import com.selvoro.cartolafc.coreview.R

@Suppress("MemberVisibilityCanBePrivate")
object DialogLoader {

    /**
     * Click listener that closes the clicked dialog with the exit animation rather than dismissing
     * it at once.
     */
    class DefaultCancelListener : Morpheus.OnClickListener {
        override fun onClickDialog(dialog: Morpheus, view: View) {
            hideDialog(dialog, true)
        }
    }

    /**
     * Uses the content and root ids that buildDialog animates in, so the exit animation plays on
     * the same views the entry animation used.
     */
    fun hideDialog(morpheus: Morpheus, animate: Boolean) {
        hideDialog(morpheus, animate, R.id.custom_dialog_content_data, R.id.custom_dialog_content_root)
    }

    /**
     * When animate is true, the card springs out while the root fades out, and dismiss() runs only
     * when the spring-out ends, so the dialog stays on screen until that animation finishes. When
     * animate is false, the dialog is dismissed at once with no animation.
     */
    private fun hideDialog(morpheus: Morpheus, animate: Boolean, layoutIdData: Int, layoutIdRoot: Int) {
        if (animate) {
            morpheus.builder
                    .addViewToAnim(layoutIdData, Anim.ANIM_SPRING_OUT, object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) = morpheus.dismiss()

                        override fun onAnimationStart(animation: Animation) {}

                    })
                    .addViewToAnim(layoutIdRoot, android.R.anim.fade_out)
                    .startAnimation()
        } else morpheus.dismiss()
    }

    /**
     * Returns a builder that has not been shown yet, so the caller can add more settings and call
     * show(). It uses the loading layout and that layout's own card and root ids for the entry
     * animations.
     */
    fun buildLoadingDialog(context: Context): Morpheus.Builder {
        return Morpheus.Builder(context)
                .contentView(R.layout.view_loading_dialog)
                .theme(Theme.TRANSLUCENT_THEME)
                .addViewToAnim(R.id.view_loading_dialog_card_content, R.anim.spring_in)
                .addViewToAnim(R.id.view_loading_dialog_content_main, android.R.anim.fade_in)
    }

    /**
     * Same as the resource-based baseCancelable, except that the cancel button is set to GONE,
     * which leaves the action button as the only button.
     */
    fun baseNonCancelable(context: Context, @DrawableRes drawableRes: Int, @StringRes titleRes: Int, @StringRes descriptionRes: Int): Morpheus.Builder {
        return buildDialog(context, R.layout.custom_dialog, context.getString(titleRes), context.getString(descriptionRes))
                .addBackground(R.id.custom_dialog_illustration, drawableRes)
                .addVisibilityToView(R.id.custom_dialog_button_cancel, View.GONE)
    }

    /**
     * The three baseCancelable overloads differ only in whether the title and description come
     * from string resources or from raw strings. Each one uses the custom_dialog layout and puts
     * drawableRes behind the illustration view.
     */
    fun baseCancelable(context: Context, @DrawableRes drawableRes: Int, @StringRes titleRes: Int, @StringRes descriptionRes: Int): Morpheus.Builder {
        return buildDialog(context, R.layout.custom_dialog, context.getString(titleRes), context.getString(descriptionRes))
                .addBackground(R.id.custom_dialog_illustration, drawableRes)
    }

    fun baseCancelable(context: Context, @DrawableRes drawableRes: Int, @StringRes titleRes: Int, description: String): Morpheus.Builder {
        return buildDialog(context, R.layout.custom_dialog, context.getString(titleRes), description)
                .addBackground(R.id.custom_dialog_illustration, drawableRes)
    }


    fun baseCancelable(context: Context, @DrawableRes drawableRes: Int, title: String, description: String): Morpheus.Builder {
        return buildDialog(context, R.layout.custom_dialog, title, description).addBackground(R.id.custom_dialog_illustration, drawableRes)
    }

    /**
     * The order matters: contentView has to name a layout that contains the title, description,
     * content and root ids, because every later call in this chain and hideDialog target those
     * ids.
     */
    private fun buildDialog(context: Context, @LayoutRes layout: Int, title: String, description: String): Morpheus.Builder {
        return Morpheus.Builder(context)
                .theme(Theme.TRANSLUCENT_THEME)
                .contentView(layout)
                .addText(R.id.custom_dialog_text_view_title, title)
                .addText(R.id.custom_dialog_text_view_description, description)
                .addViewToAnim(R.id.custom_dialog_content_data, R.anim.spring_in)
                .addViewToAnim(R.id.custom_dialog_content_root, android.R.anim.fade_in)
    }

    /**
     * Shows the dialog immediately and returns it. The tag is wrapped in Morpheus.Tag and attached
     * to the action button. A tap on the background and a tap on the cancel button both go to
     * cancelListener, so the caller handles both in one place.
     */
    fun showGenericErrorDialog(context: Context, tag: Int, listener: Morpheus.OnClickListener, cancelListener: Morpheus.OnClickListener): Morpheus {
        return baseCancelable(context, R.drawable.vector_warning, R.string.custom_view_error_text_view_title, R.string.generic_error)
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green, R.string.try_again)
                .addTag(R.id.custom_dialog_button_action, Morpheus.Tag(tag))
                .addClickToView(R.id.custom_dialog_button_action, listener)
                .addClickToView(R.id.custom_dialog_content_root, cancelListener)
                .addClickToView(R.id.custom_dialog_button_cancel, cancelListener)
                .show()
    }

    /**
     * The cancel button is relabelled to act as the discard option. A tap on the background
     * dismisses the dialog without calling save or discard, so neither action runs in that case.
     */
    fun showDiscardChangesDialog(context: Context, save: Morpheus.OnClickListener, discard: Morpheus.OnClickListener): Morpheus {
        return baseCancelable(context, R.drawable.vector_whistle, "Peraí!", "Tem certeza que não quer salvar as alterações?")
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_green, "Salvar alterações")
                .addButton(R.id.custom_dialog_button_cancel, R.drawable.ripple_white, "Descartar alterações")
                .addClickToView(R.id.custom_dialog_button_cancel, discard)
                .addClickToView(R.id.custom_dialog_content_root, Morpheus.OnClickListener { dialog, _ -> dialog.dismiss() })
                .addClickToView(R.id.custom_dialog_button_action, save)
                .show()
    }

    /**
     * Uses the one-button layout, and the text of its cancel button is set with addText. The
     * button and the background both dismiss the dialog immediately, with no exit animation.
     * Nothing is returned, so the caller cannot close the dialog in code.
     */
    fun showFullDranoRa(context: Context) {
        buildDialog(context, R.layout.custom_one_button_dialog, "Liga cheia!", "Tarde demais! Não há mais vagas para este mata-mata. Que tal tentar outro?")
                .addClickToView(R.id.custom_dialog_button_cancel, Morpheus.OnClickListener { dialog, _ -> dialog.dismiss() })
                .addClickToView(R.id.custom_dialog_content_root, Morpheus.OnClickListener { dialog, _ -> dialog.dismiss() })
                .addText(R.id.custom_dialog_button_cancel, "Ok, entendi")
                .addImage(R.id.custom_dialog_illustration, R.drawable.vector_judge)
                .show()
    }

    /**
     * Same as showFullDranoRa apart from the texts.
     */
    fun showLeagueRaffled(context: Context) {
        buildDialog(context, R.layout.custom_one_button_dialog, "Liga sorteada!", "Tarde demais! Este mata-mata já foi sorteado. Que tal tentar outro?")
                .addClickToView(R.id.custom_dialog_button_cancel, Morpheus.OnClickListener { dialog, _ -> dialog.dismiss() })
                .addClickToView(R.id.custom_dialog_content_root, Morpheus.OnClickListener { dialog, _ -> dialog.dismiss() })
                .addText(R.id.custom_dialog_button_cancel, "Ok, entendi")
                .addImage(R.id.custom_dialog_illustration, R.drawable.vector_judge)
                .show()
    }

    /**
     * The "Saiba mais" button forwards its click to knowMoreClickListener and does not dismiss the
     * dialog itself, so closing it is up to that listener. The "Entendi" button and the background
     * both dismiss the dialog.
     */
    fun showLeagueWithoutCaptainNews(context: Context, knowMoreClickListener: Morpheus.OnClickListener) {
        buildDialog(context, R.layout.custom_dialog_with_image, "Liga sem capitão", "Agora você pode criar ligas sem contar a pontuação dobrada do capitão. Mas fica ligado que depois que a liga for criada, essa opção não pode mais ser alterada!")
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_orange, "Entendi")
                .addButton(R.id.custom_dialog_button_cancel, R.drawable.ripple_white, "Saiba mais")
                .addClickToView(R.id.custom_dialog_button_cancel, Morpheus.OnClickListener { dialog, view -> knowMoreClickListener.onClickDialog(dialog, view) })
                .addClickToView(R.id.custom_dialog_button_action, Morpheus.OnClickListener { dialog, _ -> dialog.dismiss() })
                .addClickToView(R.id.custom_dialog_content_root, Morpheus.OnClickListener { dialog, _ -> dialog.dismiss() })
                .addImage(R.id.custom_dialog_illustration, R.drawable.ic_captainless_dialog)
                .show()
    }
}
