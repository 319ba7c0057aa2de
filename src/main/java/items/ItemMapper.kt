package items

/** AddonDbManager's sticker and image mapper; nothing calls a member of it. */
class ItemMapper
