/*
 * Configures Jackson so that five java.time types are written to JSON as text in fixed patterns
 * and read back from text in those same patterns. The constructor pairs one serializer and one
 * deserializer per type, and both sides of each pair use the same pattern constant, so the format
 * a value is written in is the format that is parsed back.
 */
package cn.bratevik.data.jackson;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Year;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import tools.jackson.databind.ext.javatime.deser.LocalDateDeserializer;
import tools.jackson.databind.ext.javatime.deser.LocalDateTimeDeserializer;
import tools.jackson.databind.ext.javatime.deser.LocalTimeDeserializer;
import tools.jackson.databind.ext.javatime.deser.YearDeserializer;
import tools.jackson.databind.ext.javatime.deser.YearMonthDeserializer;
import tools.jackson.databind.ext.javatime.ser.LocalDateSerializer;
import tools.jackson.databind.ext.javatime.ser.LocalDateTimeSerializer;
import tools.jackson.databind.ext.javatime.ser.LocalTimeSerializer;
import tools.jackson.databind.ext.javatime.ser.YearMonthSerializer;
import tools.jackson.databind.ext.javatime.ser.YearSerializer;
import tools.jackson.databind.module.SimpleModule;

public class Java8TimeModule extends SimpleModule {
    /**
     * Has minute precision, so seconds and fractions are dropped on output. The time-only pattern
     * below works the same way: 14:07:59.5 is written as "14:07" and reads back as 14:07.
     */
    private static final String NORM_DATETIME_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String NORM_DATE_PATTERN = "yyyy-MM-dd";
    private static final String NORM_MONTH_PATTERN = "yyyy-MM";
    private static final String NORM_YEAR_PATTERN = "yyyy";
    private static final String NORM_TIME_MINUTE_PATTERN = "HH:mm";

    /**
     * Each call builds its own formatter from the shared constant, so registrations differ only in
     * the target type and pattern.
     */
    public Java8TimeModule() {
        addSerializer(LocalDateTime.class, new LocalDateTimeSerializer(DateTimeFormatter.ofPattern(NORM_DATETIME_MINUTE_PATTERN)));
        addSerializer(LocalDate.class, new LocalDateSerializer(DateTimeFormatter.ofPattern(NORM_DATE_PATTERN)));
        addSerializer(LocalTime.class, new LocalTimeSerializer(DateTimeFormatter.ofPattern(NORM_TIME_MINUTE_PATTERN)));

        addSerializer(YearMonth.class, new YearMonthSerializer(DateTimeFormatter.ofPattern(NORM_MONTH_PATTERN)));
        addSerializer(Year.class, new YearSerializer(DateTimeFormatter.ofPattern(NORM_YEAR_PATTERN)));

        // Deserializers parse with the same formatters as the serializers, so incoming text that
        // carries seconds or uses another layout does not match these patterns.
        addDeserializer(LocalDateTime.class, new LocalDateTimeDeserializer(DateTimeFormatter.ofPattern(NORM_DATETIME_MINUTE_PATTERN)));
        addDeserializer(LocalDate.class, new LocalDateDeserializer(DateTimeFormatter.ofPattern(NORM_DATE_PATTERN)));
        addDeserializer(LocalTime.class, new LocalTimeDeserializer(DateTimeFormatter.ofPattern(NORM_TIME_MINUTE_PATTERN)));

        addDeserializer(YearMonth.class, new YearMonthDeserializer(DateTimeFormatter.ofPattern(NORM_MONTH_PATTERN)));
        addDeserializer(Year.class, new YearDeserializer(DateTimeFormatter.ofPattern(NORM_YEAR_PATTERN)));
    }
}
