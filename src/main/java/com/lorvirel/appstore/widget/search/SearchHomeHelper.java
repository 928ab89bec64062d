/*
 * Maps each item type on the search home page to a presenter and acts as a facade for the host.
 * The constructor builds an edit presenter, a guess-key presenter and an empty-state presenter,
 * registers them with presenters for titles, ads, list rows and the footer, then pushes the
 * initial tab index into the edit presenter. The public methods forward focus, keyword, lock and
 * selection calls to whichever of those three presenters handles them, and release drops the
 * listeners held here.
 */
package com.lorvirel.appstore.widget.search;

import android.annotation.SuppressLint;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.ListRow;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;
import com.lorvirel.appstore.base.model.FooterItem;
import com.lorvirel.appstore.common.model.HtmlTextModel;
import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.json.model.SearchHomeGuessKeyModel;
import com.lorvirel.appstore.json.model.contentPage.PlateSearchEdit;
import com.lorvirel.appstore.json.model.contentPage.PlateSearchEmpty;
import com.lorvirel.appstore.json.model.contentPage.PlateSearchGuess;
import com.lorvirel.appstore.newUI.detail.SearchHomeFragment;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.appstore.widget.presenter.ConfigurableListRowPresenter;
import com.lorvirel.appstore.widget.presenter.FooterPresenter;
import com.lorvirel.appstore.widget.presenter.GuessKeyListPresenter;
import com.lorvirel.appstore.widget.presenter.HomePlateSearchEmptyPresenter;
import com.lorvirel.appstore.widget.presenter.HomeSearchEditPresenter;
import com.lorvirel.appstore.widget.presenter.PresenterMapSelector;
import com.lorvirel.appstore.widget.presenter.TitleRowHeaderPresenter;
import com.lanbefen.appstore.R;

import java.util.List;

@SuppressLint({"RestrictedApi"})
public final class SearchHomeHelper extends PresenterMapSelector {
    private BaseOnItemViewClickedListener<Object> clickListener;
    private GuessKeyListPresenter guessPresenter;
    private HomePlateSearchEmptyPresenter emptyPresenter;
    private BaseOnItemViewSelectedListener<Object> selectListener;
    private SearchHomeFragment.SearchListener searchListener;
    private HomeSearchEditPresenter searchEditPresenter;
    // The constructor unboxes this boxed value, so passing null for it throws a
    // NullPointerException.
    private Integer tabIndex;

    public SearchHomeHelper(BaseOnItemViewClickedListener<Object> baseOnItemViewClickedListener, BaseOnItemViewSelectedListener<Object> baseOnItemViewSelectedListener, SearchHomeFragment.SearchListener searchListener, Integer tabIndex) {
        this.clickListener = baseOnItemViewClickedListener;
        this.selectListener = baseOnItemViewSelectedListener;
        this.searchListener = searchListener;
        this.tabIndex = tabIndex;
        // The edit presenter is created before setTabIndex runs at the end of the constructor, so
        // that call finds it non-null.
        this.searchEditPresenter = new HomeSearchEditPresenter(this.searchListener, 0);
        this.guessPresenter = new GuessKeyListPresenter(this.searchListener);
        this.emptyPresenter = new HomePlateSearchEmptyPresenter();
        addPresenter(HtmlTextModel.class, new BindingPresenter(R.layout.item_search_home_title));
        addPresenter(PlateSearchEdit.class, this.searchEditPresenter);
        addPresenter(PlateSearchGuess.class, this.guessPresenter);
        addPresenter(PlateSearchEmpty.class, this.emptyPresenter);
        addPresenter(AdTaskContentModel.class, new BindingPresenter(R.layout.item_search_home_wrap_ad_view));
        // The dp_26 dimension arrives in pixels as a float, and the cast truncates any fraction,
        // for example 39.75 becomes 39.
        int dimension = (int) ContextWrapperKt.getResources(this).getDimension(R.dimen.dp_26);
        // Only this list row presenter gets both the click and the select listener; the result and
        // video selectors give theirs a click listener alone.
        ConfigurableListRowPresenter configurableListRowPresenter = new ConfigurableListRowPresenter(this.clickListener, this.selectListener, null, true, 4, 1, dimension, 0, true, null);
        // Rows on this page show their headers through TitleRowHeaderPresenter, and the three
        // setters below switch off shadow, select effect and child-foreground keeping.
        configurableListRowPresenter.setHeaderPresenter(new TitleRowHeaderPresenter(0, 1, null));
        configurableListRowPresenter.setShadowEnabled(false);
        configurableListRowPresenter.setSelectEffectEnabled(false);
        configurableListRowPresenter.setKeepChildForeground(false);
        addPresenter(ListRow.class, configurableListRowPresenter);
        addPresenter(FooterItem.class, new FooterPresenter(true));
        // The value is read back from the field just set, so the field and the edit presenter's
        // status start out equal.
        setTabIndex(this.tabIndex.intValue());
    }

    public final void appendGuessKeys(List<SearchHomeGuessKeyModel> list) {
        // The constructor assigns guessPresenter, so after construction the list always reaches
        // it.
        GuessKeyListPresenter guessKeyListPresenter = this.guessPresenter;
        if (guessKeyListPresenter == null) {
            return;
        }
        guessKeyListPresenter.appendGuessKeys(list);
    }

    public final void setTabIndex(int tabIndex) {
        // The field is updated before the edit presenter, so it always holds the last index
        // requested, even if forwarding were skipped.
        this.tabIndex = Integer.valueOf(tabIndex);
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.setStatus(this.tabIndex.intValue());
        }
    }

    // Only this helper's listener fields are cleared; whatever the presenters received at
    // construction is not touched here.
    public final void release() {
        this.clickListener = null;
        this.selectListener = null;
        this.searchListener = null;
    }

    public final void resetAll() {
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.resetAll();
        }
    }

    // Like the other focus methods below, this forwards to the same-named method on the edit
    // presenter and does nothing if that presenter is absent.
    public final void focusSearchAction() {
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.focusSearchAction();
        }
    }

    public final void focusKeyY() {
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.focusKeyY();
        }
    }

    public final void focusKeyV() {
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.focusKeyV();
        }
    }

    public final void focusSearchButton() {
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.focusSearchButton();
        }
    }

    public final void focusDefaultBlock() {
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.focusDefaultBlock();
        }
    }

    public final void focusDefaultKey() {
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.focusDefaultKey();
        }
    }

    public final void resetKeyword() {
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.resetKeyword();
        }
    }

    // Index 2 is the only value routed to the guess-key presenter, for example requestFocusAt(2)
    // calls onGuessAction(2). Every other value, including negatives, goes to requestFocusByIndex,
    // so requestFocusAt(1) calls requestFocusByIndex(1) on the edit presenter.
    public final void requestFocusAt(int index) {
        if (index != 2) {
            HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
            if (homeSearchEditPresenter != null) {
                homeSearchEditPresenter.requestFocusByIndex(index);
                return;
            }
            return;
        }
        GuessKeyListPresenter guessKeyListPresenter = this.guessPresenter;
        if (guessKeyListPresenter != null) {
            guessKeyListPresenter.onGuessAction(index);
        }
    }

    // Initial focus goes to the empty-state presenter, not to the edit presenter.
    public final void requestInitialFocus() {
        HomePlateSearchEmptyPresenter homePlateSearchEmptyPresenter = this.emptyPresenter;
        if (homePlateSearchEmptyPresenter != null) {
            homePlateSearchEmptyPresenter.requestInitialFocus();
        }
    }

    // Focus is restored inside the guess-key list, not in the edit area.
    public final void restoreFocus() {
        GuessKeyListPresenter guessKeyListPresenter = this.guessPresenter;
        if (guessKeyListPresenter != null) {
            guessKeyListPresenter.restoreFocus();
        }
    }

    public final void setLocked(boolean locked) {
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.setLocked(locked);
        }
    }

    // The key is forwarded unchanged; a null key is passed straight through.
    public final void showKey(String key) {
        HomeSearchEditPresenter homeSearchEditPresenter = this.searchEditPresenter;
        if (homeSearchEditPresenter != null) {
            homeSearchEditPresenter.showKey(key);
        }
    }

    // Selection updates concern the guessed keys, so they go to the guess-key presenter.
    public final void updateSelection(SearchHomeGuessKeyModel searchHomeGuessKeyModel) {
        GuessKeyListPresenter guessKeyListPresenter = this.guessPresenter;
        if (guessKeyListPresenter != null) {
            guessKeyListPresenter.updateSelection(searchHomeGuessKeyModel);
        }
    }
}
