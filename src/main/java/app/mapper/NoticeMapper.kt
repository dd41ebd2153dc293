package app.mapper

import co.velririx.albus.china.data.model.NoticeEntity
import co.velririx.albus.china.domain.model.Notice

class NoticeMapper : EntityMapper<NoticeEntity, Notice> {

    fun toDomain(entity: NoticeEntity): Notice {
        return Notice(
            id = entity.id,
            title = entity.title,
            description = entity.description,
            urlScheme = entity.urlScheme,
            publishedAt = entity.publishedAt,
            isRead = entity.isRead
        )
    }
}
