/*
 * Attaches to PwdLoginActivity through Mosby's base presenter and adds no requests of its own.
 */
package com.welvozo.yyj.ui.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.welvozo.yyj.ui.PwdLoginActivity

class PwdLoginPresenter : MvpBasePresenter<PwdLoginActivity>() {

}
