package com.telnovo.yocinemate.myproject;

/**
 * Edit twin of CreateMyProjectScriptActivity: the form edits and saves the "myProjectScriptModel" it
 * is started with.
 */
public class EditMyProjectScriptActivity extends CreateMyProjectScriptActivity {

    @Override
    MyProjectScriptModel project() {
        return getIntent().getExtras().getParcelable("myProjectScriptModel");
    }
}
