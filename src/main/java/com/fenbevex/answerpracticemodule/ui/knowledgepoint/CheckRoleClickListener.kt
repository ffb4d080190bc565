/*
 * Hands a multi-click on any view to the page's checkRoleFunction, always with false.
 */
package com.fenbevex.answerpracticemodule.ui.knowledgepoint

import android.view.View
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener

class CheckRoleClickListener(val page:KnowledgePointListPage):OnMultiClickListener() {


    override fun onMultiClick(v: View) {
        page.checkRoleFunction(false)
    }
}
