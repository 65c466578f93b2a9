package app.database.dao;

import app.database.entity.PersonRecord;

/**
 * Inserter for {@link PersonRecord} entities.
 */
public abstract class HistoryInserter extends RowInserter<PersonRecord> {
}
