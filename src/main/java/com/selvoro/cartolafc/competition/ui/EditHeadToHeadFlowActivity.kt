/*
 * Shows a head-to-head competition's details screen and runs the edit actions offered from its
 * toolbar. On creation it observes the view model's visibility mode, which stores the edit mode,
 * reveals the edit menu item and shows an ad for non-pro teams. On a fresh start it also adds the
 * details fragment with the route path. The edit item opens a bottom sheet that calls back into
 * this activity, which either starts an edit screen for a result or runs delete or leave through a
 * stored action. A refresh result from a child screen reloads the details and sets this activity's
 * own result to "edited".
 */
package com.selvoro.cartolafc.competition.ui

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.brunovieira.morpheus.Morpheus
import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising
import com.selvoro.cartolafc.common.DialogLoader
import com.selvoro.cartolafc.competition.CompetitionsRoute
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.view.EditCompetitionBottomSheet
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadEditViewModel
import com.selvoro.cartolafc.coreview.Action
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.core.AdPageType
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.TeamInfoEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.viewmodel.ext.android.viewModelByClass
import org.koin.core.parameter.parametersOf
import com.selvoro.cartolafc.coreview.R as coreViewR

class EditHeadToHeadFlowActivity : BaseActivity(), EditCompetitionBottomSheet.OnTryCreateCompetitionListener {

  private var competitionBottomSheet: EditCompetitionBottomSheet? = null
  /**
   * The view model is built with the competition id from routeDetails, so routeDetails is resolved
   * when the view model is first accessed.
   */
  override val baseViewModel by viewModelByClass(HeadToHeadEditViewModel::class) { parametersOf(routeDetails.id) }
  /**
   * Stays PARTICIPANT until the visibility mode arrives; the bottom sheet and changePair both read
   * it.
   */
  private var editMode: EditCompetitionBottomSheet.Mode = EditCompetitionBottomSheet.Mode.PARTICIPANT
  private val routeDetails: CompetitionsRoute.RouteDetails by lazyUIUnsafe {
    // Falls back to an empty RouteDetails when there is no path or the path yields no details.
    path?.let { CompetitionsRoute.extractRouteDetails(it) } ?: CompetitionsRoute.RouteDetails()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_edit_head_to_head_flow)
    setupToolbar()
    launch {
      baseViewModel.getHeadToHeadVisibilityMode().observe(this@EditHeadToHeadFlowActivity, Observer {
        it?.let { model ->
          editMode = model.editMode
          // The edit item is made visible only after a mode has been received, so edit options are
          // reachable only once editMode is set.
          val menuItem = findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_edit)
          menuItem.isVisible = true
          showAdIfUserIsFree(model.teamInfoEntity)
        }
      })
      // Runs only without saved state, so a recreated activity keeps the fragment the fragment
      // manager restores instead of stacking a second one.
      savedInstanceState ?: let {
        val path = path
        val headToHeadDetailsFragment = NewHeadToHeadDetailsFragment().apply {
          arguments = Bundle()
          // The details fragment gets the same path under the "url_path" key that the edit screens
          // also use.
          arguments!!.putString("url_path", path)
        }
        supportFragmentManager.beginTransaction()
          .replace(R.id.fragment, headToHeadDetailsFragment)
          .commit()
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.edit_competition, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    // Only the edit item is handled here; every other item, including up navigation, goes to the
    // superclass.
    if (item?.itemId == R.id.action_edit) {
      showEditOptions()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  private fun showEditOptions() {
    // A new bottom sheet is created and stored on each tap, with this activity as its listener.
    competitionBottomSheet = EditCompetitionBottomSheet().also {
      it.show(
        routeDetails.id,
        editMode,
        this,
        supportFragmentManager,
        "tag"
      )
    }
  }

  private fun setupToolbar() {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)
    val actionBar = this.supportActionBar
    actionBar?.setDisplayHomeAsUpEnabled(true)
    title = getString(R.string.title_competition)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The request code is not checked, so any child result equal to RESULT_CODE_SHOULD_REFRESH
    // triggers a reload.
    if (resultCode == RESULT_CODE_SHOULD_REFRESH) {
      launch {
        baseViewModel.getDetailsById(routeDetails.id)
        // Tells the caller of this activity that the competition changed.
        setResult(RESULT_CODE_EDIT_HEAD_TO_HEAD)
      }
    }
  }

  override fun configureCompetition() {
    val intent = Intent(this, EditHeadToHeadDetailsActivity::class.java)
    intent.putExtra("url_path", path)
    startActivityForResult(intent, REQUEST_CODE_EDIT)
  }

  override fun changePair() {
    val intent = Intent(this, EditHeadToHeadPeopleActivity::class.java)
    // Owners edit the friend slot, others the opponent slot; for example path "/c/5" gives
    // "/c/5/friend/0" for an owner and "/c/5/opponent/2" otherwise.
    val urlPath = when (editMode == EditCompetitionBottomSheet.Mode.OWNER) {
      true -> "$path/friend/0"
      false -> "$path/opponent/2"
    }
    intent.putExtra("url_path", urlPath)
    startActivityForResult(intent, REQUEST_CODE_EDIT)
  }

  override fun changeOpponent() {
    val intent = Intent(this, EditHeadToHeadPeopleActivity::class.java)
    intent.putExtra("url_path", "$path/opponent/0")
    startActivityForResult(intent, REQUEST_CODE_EDIT)
  }

  override fun share() {
    Toast.makeText(applicationContext, "share", Toast.LENGTH_SHORT).show()
  }

  override fun delete() {
    // The deletion is stored in action so that the dialog's confirm button can run it later.
    action = object : Action {
      override fun invoke() {
        launch {
          val competitionId = routeDetails.id
          // observeOnce takes a single emission; a null competition skips the deletion entirely.
          val liveData = baseViewModel.getById(competitionId, true)
          liveData.observeOnce { competitionEntity ->
            competitionEntity?.let { competition ->
              runBlocking {
                if (baseViewModel.deleteRemotely(competition)) {
                  // Cleared after success so that a second confirm tap does nothing.
                  action = null
                  baseViewModel.displayMessage(getString(R.string.deleted))
                  setResult(RESULT_CODE_EDIT_HEAD_TO_HEAD)
                  finish()
                } else {
                  baseViewModel.displayError(getString(coreViewR.string.generic_error))
                }
              }
            }
          }
        }
      }
    }

    val builder = DialogLoader
      .baseCancelable(
        this,
        coreViewR.drawable.vector_judge,
        coreViewR.string.custom_view_error_text_view_title,
        R.string.edit_competitions_dialog_delete_description
      )
      .addText(coreViewR.id.custom_dialog_text_view_title, R.string.title_delete_dialog)
      .addClickToView(coreViewR.id.custom_dialog_content_root, DialogLoader.DefaultCancelListener())
      .addClickToView(coreViewR.id.custom_dialog_button_cancel, DialogLoader.DefaultCancelListener())
    // Only the action button runs the deletion; taps on the content root or the cancel button just
    // dismiss the dialog.
    builder.addButton(coreViewR.id.custom_dialog_button_action, coreViewR.drawable.ripple_red, R.string.confirm_delete)
    builder.addClickToView(coreViewR.id.custom_dialog_button_action, object : Morpheus.OnClickListener {
      override fun onClickDialog(dialog: Morpheus, _: View) {
        // The dialog is hidden before the stored action runs.
        DialogLoader.hideDialog(dialog, true)
        action?.invoke()
      }
    })
    builder.show()
  }

  override fun leave() {
    action = object : Action {
      override fun invoke() {
        launch {
          val competitionId = routeDetails.id
          val liveData = baseViewModel.getById(competitionId, true)
          liveData.observeOnce { competitionEntity ->
            competitionEntity?.let { competition ->
              runBlocking {
                // Mirrors delete, but action is not cleared after a successful leave.
                if (baseViewModel.leave(competition)) {
                  baseViewModel.displayMessage(getString(R.string.left))
                  setResult(RESULT_CODE_EDIT_HEAD_TO_HEAD)
                  finish()
                } else {
                  baseViewModel.displayError(getString(coreViewR.string.generic_error))
                }
              }
            }
          }
        }
      }
    }
    // The confirm dialog is given a lambda that runs whatever action holds at that moment.
    showChickenOutDialog { action?.invoke() }
  }

  private fun showAdIfUserIsFree(loggedTeam: TeamInfoEntity) {
    // The ad is built and shown only for non-pro teams; for pro teams the view keeps its layout
    // visibility.
    if (!loggedTeam.isPro) {
      findViewById<CustomViewAdvertising>(R.id.advertising_view).build(AdPageType.HEAD_TO_HEAD_DETAILS)
      findViewById<CustomViewAdvertising>(R.id.advertising_view).visibility = View.VISIBLE
    }
  }

  companion object {
    /**
     * Request code for every edit screen started here; onActivityResult matches on result codes
     * only.
     */
    const val REQUEST_CODE_EDIT = 1231
    const val RESULT_CODE_EDIT_HEAD_TO_HEAD = 6857
    const val RESULT_CODE_SHOULD_REFRESH = 4129
  }
}
