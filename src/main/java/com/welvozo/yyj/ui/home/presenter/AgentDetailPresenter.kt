/*
 * Empty Mosby presenter bound to AgentDetailActivity, holding no requests or state.
 */
package com.welvozo.yyj.ui.home.presenter

import com.welvozo.yyj.ui.home.AgentDetailActivity

class AgentDetailPresenter: com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<AgentDetailActivity>()
