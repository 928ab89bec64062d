package com.lorvirel.appstore.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.appstore.R;
import com.lorvirel.appstore.json.model.CategoryMenuModel;
import com.lorvirel.appstore.viewmodel.CategoryMenuViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** activity_app_list through DataBindingUtil and the app's DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner.class)
public class CategoryMenuBindingTest {

    private static CategoryMenuModel menu(String name) {
        CategoryMenuModel model = new CategoryMenuModel();
        model.setCategoryName(name);
        return model;
    }

    @Test
    public void menuLiveDataReachesTheBoundList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_app_list, null, false);
        assertTrue(binding instanceof CategoryMenuBinding);
        CategoryMenuBinding menuBinding = (CategoryMenuBinding) binding;
        activity.setContentView(menuBinding.getRoot());
        menuBinding.setLifecycleOwner(activity);
        CategoryMenuViewModel viewModel = new CategoryMenuViewModel();
        menuBinding.setPresenter(viewModel);

        viewModel.getDataLiveData().setValue(new ArrayList<>(Arrays.asList(menu("游戏"), menu("教育"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, menuBinding.recyclerView.getAdapter().getItemCount());

        List<CategoryMenuModel> three = new ArrayList<>(Arrays.asList(menu("游戏"), menu("教育"), menu("工具")));
        viewModel.getDataLiveData().setValue(three);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, menuBinding.recyclerView.getAdapter().getItemCount());
    }
}
