package app.database.dao;

import app.database.entity.ContactDetails;

/**
 * Inserter for {@link ContactDetails} entities.
 */
public abstract class TrackRowInserter extends RowInserter<ContactDetails> {
}
