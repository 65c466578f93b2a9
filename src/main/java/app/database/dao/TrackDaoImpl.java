package app.database.dao;

import app.database.entity.ContactDetails;

/**
 * Inserts {@link ContactDetails} rows into the Track table.
 */
public final class TrackDaoImpl extends TrackRowInserter {
    public final m.x.e database;

    public final m.x.c insertionAdapter;

    public TrackDaoImpl(m.x.e database) {
        this.database = database;

        // Values are bound by 1-based position in the SQL column order, five in all. bindString
        // rejects null, so each value is null-checked and bound with bindNull instead.
        insertionAdapter = new m.x.c(database) {
            @Override
            public String b() {
                // OR IGNORE skips a row whose address already exists, or whose address is null
                // against the NOT NULL key, instead of throwing.
                return "INSERT OR IGNORE INTO `Track`(`address`,`name`,`number`,`batteryLevel`,`timeDate`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(m.z.a.f.e statement, Object item) {
                ContactDetails value = (ContactDetails) item;
                if (value.id == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, value.id);
                }
                if (value.getName()== null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, value.getName());
                }
                if (value.address == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, value.address);
                }
                if (value.phone == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, value.phone);
                }
                if (value.email == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, value.email);
                }
            }
        };
        new m.x.b<ContactDetails>(database) {
            @Override
            public String b() {
                return "DELETE FROM `Track` WHERE `address` = ?";
            }

        };
        new m.x.b<ContactDetails>(database) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `Track` SET `address` = ?,`name` = ?,`number` = ?,`batteryLevel` = ?,`timeDate` = ? WHERE `address` = ?";
            }

        };
    }

    @Override
    public long insertAndReturnId(ContactDetails item) {
        // setTransactionSuccessful is reached only when the insert returns normally. database.c()
        // in finally runs on every path, including exceptions.
        database.b();
        try {
            long result = insertionAdapter.a(item);
            // marks the transaction as successful on the writable database
            ((m.z.a.f.a) ((m.z.a.f.b) database.c).a()).b.setTransactionSuccessful();
            return result;
        } finally {
            database.c();
        }
    }


}
