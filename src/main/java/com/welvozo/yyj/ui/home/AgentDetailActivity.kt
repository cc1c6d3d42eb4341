package com.welvozo.yyj.ui.home

import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * The view of [com.welvozo.yyj.ui.home.presenter.AgentDetailPresenter]; neither has a screen yet.
 */
class AgentDetailActivity : MvpView
