/*
 * Runs one user insert inside a database transaction as a Callable, using the database and
 * insertion adapter held by the given UserDaoImpl, and yields the new row id.
 */
package app.data.dao;

import app.data.entity.UserProfileEntity;

import java.util.concurrent.Callable;

public class InsertUserCallable implements Callable<Long> {

    public final UserDaoImpl userDao;

    public final UserProfileEntity user;

    public InsertUserCallable(UserDaoImpl dao, UserProfileEntity user) {
        this.userDao = dao;
        this.user = user;
    }

    @Override
    public Long call() throws Exception {
        userDao.database.beginTransaction();
        try {
            // Yields -1 when INSERT OR IGNORE leaves an existing row in place.
            final Long _result = userDao.insertionAdapter.insertAndReturnId(user);
            userDao.database.setTransactionSuccessful();
            return _result;
        } finally {
            userDao.database.endTransaction();
        }
    }
}
