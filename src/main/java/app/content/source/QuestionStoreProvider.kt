package app.content.source

/**
 * Wraps a QuestionStore and declares no members of its own.
 */
class QuestionStoreProvider(val store: QuestionStore) : QuestionStoreBase {

}
