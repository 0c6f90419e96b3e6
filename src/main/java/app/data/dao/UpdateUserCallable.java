package app.data.dao;

import app.data.entity.UserProfileEntity;

import java.util.concurrent.Callable;

/**
 * Updates one user by id. m() is reached only when the update returns normally, and h() always
 * runs in finally.
 */
public class UpdateUserCallable implements Callable<n0.l> {

    public final UserDaoImpl userDao;

    public final UserProfileEntity user;

    public UpdateUserCallable(UserDaoImpl dao, UserProfileEntity user) {
        this.userDao = dao;
        this.user = user;
    }

    @Override
    public n0.l call() throws Exception {
        userDao.database.c();
        try {
            userDao.updateAdapter.e(user);
            userDao.database.m();
            return n0.l.a;
        } finally {
            userDao.database.h();
        }
    }
}
