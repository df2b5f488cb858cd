/*
 * Abstract RelativeLayout that serves as a RecyclerViewWrapper.Binder. Its bind, click and cleanUp
 * do nothing, so each row overrides only what it uses.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseViewHolder<T> extends RelativeLayout implements
    RecyclerViewWrapper.Binder<T> {

  public BaseViewHolder(Context context) {
    super(context);
  }

  @Override public void bind(T item, int position) {

  }

  @Override public void click(View.OnClickListener listener) {

  }

  @Override public void cleanUp() {

  }
}
