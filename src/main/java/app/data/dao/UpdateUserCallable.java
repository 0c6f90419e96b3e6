/*
 * Runs one user update inside a database transaction through the given UserDaoImpl's update
 * adapter, and yields Unit, Kotlin's no-value result.
 */
package app.data.dao;

import kotlin.Unit;

import app.data.entity.UserProfileEntity;

import java.util.concurrent.Callable;

public class UpdateUserCallable implements Callable<Unit> {

    public final UserDaoImpl userDao;

    public final UserProfileEntity user;

    public UpdateUserCallable(UserDaoImpl dao, UserProfileEntity user) {
        this.userDao = dao;
        this.user = user;
    }

    @Override
    public Unit call() throws Exception {
        userDao.database.beginTransaction();
        try {
            // The row is matched by the entity's id; if no row has that id, nothing changes and no
            // error is raised.
            userDao.updateAdapter.handle(user);
            userDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            userDao.database.endTransaction();
        }
    }
}
