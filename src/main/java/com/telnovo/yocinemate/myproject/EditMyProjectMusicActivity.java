package com.telnovo.yocinemate.myproject;

/**
 * Edit twin of CreateMyProjectMusicActivity: the form edits and saves the "myProjectMusicModel" it
 * is started with.
 */
public class EditMyProjectMusicActivity extends CreateMyProjectMusicActivity {

    @Override
    MyProjectMusicModel project() {
        return getIntent().getExtras().getParcelable("myProjectMusicModel");
    }
}
