package com.fenbevex.assistant.main.homepage

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.answerpracticemodule.adapter.ExamKnowledgePointHorizontalAdapter
import com.fenbevex.answerpracticemodule.adapter.HandpickTopicHorizontalAdapter
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.assistant.main.dialog.ChooseUserRoleDialog
import com.fenbevex.assistant.main.homepage.adpter.HomePageMenuAdapter
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.mine.MineViewModel
import com.fenbevex.baselibmodule.javabeen.groupinfo.GroupInfo
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageStudy
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointItem
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointItemChild
import com.fenbevex.baselibmodule.pay.PayViewModel
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel

import java.util.ArrayList

class HomePageFragment : BaseLibFragment() {

    private var slidingTabLayout: SlidingTabLayout? = null
    private var mDataBinding: FragmentHomepageBinding? = null
    private var homePageEmploymentAdapter: HomePageEmploymentAdapter? = null
    private var listFragments = ArrayList<BaseLibFragment>()
    private var mainTabViewModel: MainTabViewModel? = null
    private var mineViewModel: MineViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null
    private var advertisingViewModel: AdvertisingViewModel? = null
    private var payViewModel: PayViewModel? = null
    private var homePageMenuAdapter: HomePageMenuAdapter? = null
    private var chooseUserRoleDialog: ChooseUserRoleDialog? = null
    private var examKnowledgePointHorizontalAdapter: ExamKnowledgePointHorizontalAdapter? = null
    private var handpickTopicHorizontalAdapter: HandpickTopicHorizontalAdapter? = null
    private var topCountDownAdapter: TopCountDownAdapter? = null
    private var firstItem: HomePageStudy? = null
    private var groupInfo: GroupInfo? = null
    private var payKnowledgePointItem: KnowledgePointItem? = null
    private var payKnowledgePointItemChild: KnowledgePointItemChild? = null

    private var cityChanged = false
    private var hasInitializeData = false
    private var isItVisible = false
    private var isRefreshNone = false
    private var isShowGuide = false
    private var refreshAllInfo = false
    private var canLoadMore = true

    private var keyTimeCheckAdvertisingItem = 0L
    private var keyTimeClickExamKnowledgePointItem = 0L
    private var keyTimeClickHandpickTopicItem = 0L

    private var roleTextValue = ""
    private var usedOutItemId = ""
    private var payKnowledgePointSucceedId = ""
    private var provinceValueLocal = ""
    private var serviceNetUrl = ""
    private var currentCityId = ""
    private var locationCity = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //引入ViewModel
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(MainTabViewModel::class.java)

        mineViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(MineViewModel::class.java)

        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(CopyWritingPicsViewModel::class.java)

        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(AdvertisingViewModel::class.java)

        payViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(PayViewModel::class.java)


        // Registered here and released in onDestroy, so the subscription covers the whole fragment
        // lifetime, including times when the view is destroyed and rebuilt.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; unregistering here keeps the bus from holding
        // this fragment after it is destroyed.
        unregisterEventBus()
    }

    /**
     * This can run several times for one fragment instance, once for each new view, while onCreate
     * runs once, so the view models and bus registration outlive each view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
            R.layout.fragment_homepage,
            container,
            false)

        // Called only after mDataBinding is assigned, so the binding is ready when initView runs.
        initView()

        // The root of the binding just inflated is the fragment's view.
        return mDataBinding?.root
    }

}
