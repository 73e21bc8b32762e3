/*
 * Hides or shows the soft keyboard and launches an Activity of a reified type T from an Activity,
 * Fragment, Context or a View click. Every launcher builds Intent(this, T::class.java), lets the
 * caller's lambda fill it, then starts it.
 */
@file:JvmName("ActivityExtKt")

package com.brabenor.youjiang.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Does nothing when no view has focus; the keyboard is hidden only if the focused view has a
 * window token.
 */
fun Activity.hideKeyboard() {
  this.currentFocus?.let {
    it.clearFocus()
    it.windowToken?.let { itWindowToken ->
      inputMethodManager.hideSoftInputFromWindow(itWindowToken, 0)
    }
  }
}

/**
 * Shows the keyboard for view only while some view has focus and that focused view has a window
 * token.
 */
fun Activity.showKeyboard(view: View) {
    this.currentFocus?.let {
        it.clearFocus()
        if (it.windowToken != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }

    }
}
/**
 * 发起startAcitivityResult的扩展
 */
inline fun <reified T:Activity> Activity.startActivityForResult(requestCode:Int,block:(Intent.()->Unit)={}){
  val intent = Intent(this,T::class.java)
  intent.block();
  this.startActivityForResult(intent,requestCode)
}
/**
 * 定制Intent
 */
inline fun <reified T:Context>Context.getIntent(extra:Intent.()->Unit):Intent{
  val intent=Intent(this,T::class.java)
  intent.extra();
  return intent;
}

inline fun <reified T:Activity>  Activity.startKtxActivity(extra:Intent.()->Unit){
  val intent=Intent(this,T::class.java)
  intent.extra();
  startActivity(intent)
}
/**
 * Returns null without launching if the fragment has no activity.
 */
inline fun <reified T:Activity>  Fragment.startKtxActivity(extra:Intent.()->Unit) = this.activity?.run {
    val intent = Intent(this, T::class.java)
    intent.extra();
    this@startKtxActivity.startActivity(intent)
  }
inline fun <reified T:Activity>  Context.startKtxActivity(extra:Intent.()->Unit){
  val intent=Intent(this,T::class.java)
  intent.extra();
  startActivity(intent)
}

/**
 * Starts nothing now: it replaces the click listener, and extra runs again on every click.
 */
inline fun <reified T:Activity> View.startKtxActivity(crossinline extra:Intent.()->Unit ){
  this.setOnClickListener( object : View.OnClickListener {
    override fun onClick(v: View?) {
      context.startKtxActivity<T> {
        extra()
      }
    }
  })
}

/**
 * Each click fills a fresh Bundle and copies it into the Intent's extras.
 */
inline fun <reified T:Activity> View.startBundleActivity(crossinline extra:Bundle.()->Unit ){
  this.setOnClickListener( object : View.OnClickListener {
    override fun onClick(v: View?) {
      val intent = context.getIntent<T> {}
      val bundle = Bundle();
      bundle.extra();
      intent.putExtras(bundle);
      context.startActivity(intent)
    }
  })
}
